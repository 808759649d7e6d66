/*
 * Data holders for a nested image-metadata response: a Query maps Int keys to pages, each page
 * lists Imageinfo entries, and each entry's Extmetadata carries an Artist and an ImageDescription,
 * both as source and value strings. Every property is nullable, so reading a description means
 * null-checking each level in turn.
 */
package pl.bravenor.network.model.image

data class ImageInfo(
    val batchcomplete: String?,
    val query: Query?
) {
    data class Query(
        val normalized: List<Normalized>?,
        val pages: Map<Int, MapValue>?
    ) {
        data class Normalized(
            val from: String?,
            val to: String?
        )

        data class MapValue(
            val imageinfo: List<Imageinfo>?,
            val imagerepository: String?,
            val known: String?,
            val missing: String?,
            val ns: Int?,
            val title: String?
        ) {
            data class Imageinfo(
                val extmetadata: Extmetadata?,
            ) {
                data class Extmetadata(
                    val Artist: Author?,
                    val ImageDescription: Description?,
                ) {
                    data class Description(
                        val source: String?,
                        val value: String?
                    )

                    data class Author(
                        val source: String?,
                        val value: String?
                    )
                }
            }
        }
    }
}
