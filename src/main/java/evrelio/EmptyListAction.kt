package evrelio

class EmptyListAction : Function1<List<Any?>, Unit> {
  public override fun invoke(payloads: List<Any?>) {
    // Nothing to bind.
  }
}
