package of

object NoArgsActionObjectB : BannerClickListener()
