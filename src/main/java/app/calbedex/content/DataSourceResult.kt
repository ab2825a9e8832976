package app.calbedex.content

// A step of loading widget data: loading, failed, loaded (with the data, if any), or updated with new data.
sealed class DataSourceResult(open val data: Any? = null) {

    object Loading : DataSourceResult()

    class Failure(val error: Throwable) : DataSourceResult()

    class DataSourceSuccess(data: Any? = null) : DataSourceResult(data)

    class DataSourceUpdate<T>(override val data: T) : DataSourceResult(data)
}
