package tai.mengzhu.circle.util.calc

/**
 * Keeps the last full result of the scientific calculator, however long.
 */
object CalcResultStore {
    private var lastResult: String? = null

    fun save(result: String) {
        lastResult = result
    }

    fun load(): String? = lastResult
}
