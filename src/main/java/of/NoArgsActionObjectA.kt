package of

object NoArgsActionObjectA : BannerClickListener()
