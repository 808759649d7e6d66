/*
 * Data holders for a page-image response: pages map Int keys to a MapValue whose optional
 * thumbnail and original each give a source URL string with its height and width.
 */
package pl.bravenor.network.model.image

data class ImageResult(
    val batchcomplete: String?,
    val query: Query?
) {
    data class Query(
        val pages: Map<Int, MapValue>?
    ) {
        data class MapValue(
            val ns: Int,
            val pageid: Int,
            val pageimage: String?,
            val thumbnail: Thumbnail?,
            val original: Original?,
            val title: String
        ) {
            data class Thumbnail(
                val height: Int,
                val source: String,
                val width: Int
            )

            data class Original(
                val source: String,
                val height: Int,
                val width: Int
            )
        }
    }
}
