// Stand-in for the back end's file store: the multipart uploads of files, images, audio and videos
// (POST api/v3/files, POST api/v4/videos), their JSON as the SDK's file DTOs read it, and the
// download of their content by the file URL, images in the sizes the SDK asks for.
package com.elvivik.socialcloud.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

class FilesArea(private val backend: StandInBackend) {

    /**
     * One stored file. [metadata] holds an image's width, height and whether it was uploaded as a
     * full image; a video has a [status] and the [renditions] it can be played in, by quality.
     */
    class StoredFile(
        val fileId: String,
        val type: String,
        val name: String,
        val mimeType: String,
        val bytes: ByteArray,
        val uploaderId: String,
        val metadata: JsonObject?,
        val feedType: String?,
        val createdAt: DateTime
    ) {
        val extension: String get() = name.substringAfterLast('.', "")
        var status: String? = if (type == TYPE_VIDEO) "uploaded" else null
        val renditions = LinkedHashMap<String, String>()
    }

    /** One part of a multipart body: its form name, its file name if it is a file, and its bytes. */
    class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray)

    private val files = ConcurrentHashMap<String, StoredFile>()

    /** The largest file the back end takes, in bytes. */
    @Volatile
    var maximumFileSize: Long = 1_073_741_824L

    init {
        backend.http.route("POST", "/api/v3/files") { call ->
            val caller = call.caller()
            val parts = multipart(call)
            val isFullImage = parts.firstOrNull { it.fileName == null && it.name == "isFullImage" }
                ?.bytes?.toString(Charsets.UTF_8)?.toBoolean() ?: false
            val stored = store(caller, parts.filter { it.name == "file" && it.fileName != null }, null) { part ->
                typeOf(part.contentType)
            }
            // An image records its size as read from its content, and the flag it came with.
            stored.filter { it.type == TYPE_IMAGE }.forEach { it.metadata?.addProperty("isFull", isFullImage) }
            JsonArray().apply { stored.forEach { add(fileJson(it)) } }
        }
        backend.http.route("POST", "/api/v4/videos") { call ->
            val caller = call.caller()
            val parts = multipart(call)
            val feedType = parts.firstOrNull { it.fileName == null && it.name == "feedType" }?.bytes?.toString(Charsets.UTF_8)
            if (feedType != null && feedType !in FEED_TYPES) {
                throw BackendException.invalidParameter("unknown feedType $feedType")
            }
            val stored = store(caller, parts.filter { it.name == "files" && it.fileName != null }, feedType) { part ->
                if (typeOf(part.contentType) != TYPE_VIDEO) {
                    throw BackendException.invalidParameter("${part.fileName} is not a video")
                }
                TYPE_VIDEO
            }
            // The back end keeps the upload as the video's original; it makes no other renditions.
            stored.forEach { it.renditions[QUALITY_ORIGINAL] = it.fileId }
            JsonArray().apply { stored.forEach { add(fileJson(it)) } }
        }
        backend.http.route("GET", "/api/v3/files/{fileId}") { call ->
            call.caller()
            fileJson(file(call.param("fileId")))
        }
        backend.http.route("GET", "/api/v3/files/{fileId}/download") { call ->
            val file = file(call.param("fileId"))
            val size = call.query("size")
            if (size != null && size !in IMAGE_SIZES.keys) {
                throw BackendException.invalidParameter("unknown size $size")
            }
            if (size != null && file.type == TYPE_IMAGE) {
                HttpApi.RawBody(scaled(file, IMAGE_SIZES.getValue(size)), file.mimeType)
            } else {
                HttpApi.RawBody(file.bytes, file.mimeType)
            }
        }
    }

    fun file(fileId: String): StoredFile = files[fileId] ?: throw BackendException.notFound("file $fileId not found")

    /** The files among these ids that exist; unknown ids are left out. */
    fun files(fileIds: List<String>): List<StoredFile> = fileIds.mapNotNull { files[it] }

    /** The URL the file's content is downloaded from. */
    fun fileUrl(file: StoredFile): String = "${backend.httpUrl}api/v3/files/${file.fileId}/download"

    /**
     * The file ids of a video's renditions by quality, as a video post's data names them
     * (`videoFileId`).
     */
    fun videoFileIds(fileId: String): JsonObject = JsonObject().apply {
        file(fileId).renditions.forEach { (quality, id) -> addProperty(quality, id) }
    }

    /**
     * The file as the SDK's file DTO reads it: its attributes (name, extension, size, MIME type,
     * an image's metadata) and, for a video, its status and the URL of each rendition.
     */
    fun fileJson(file: StoredFile): JsonObject = JsonObject().apply {
        addProperty("fileId", file.fileId)
        addProperty("fileUrl", fileUrl(file))
        addProperty("type", file.type)
        add("attributes", JsonObject().apply {
            addProperty("name", file.name)
            addProperty("extension", file.extension)
            addProperty("size", file.bytes.size)
            addProperty("mimeType", file.mimeType)
            file.metadata?.let { add("metadata", it.deepCopy()) }
        })
        if (file.type == TYPE_VIDEO) {
            addProperty("status", file.status)
            addProperty("feedType", file.feedType)
            add("videoUrl", JsonObject().apply {
                file.renditions.forEach { (quality, id) -> addProperty(quality, fileUrl(file(id))) }
            })
        }
        addProperty("createdAt", DATE_FORMAT.print(file.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(file.createdAt))
    }

    private fun store(
        caller: BackendData.User,
        parts: List<Part>,
        feedType: String?,
        type: (Part) -> String
    ): List<StoredFile> {
        if (parts.isEmpty()) throw BackendException.invalidParameter("no file in the upload")
        val toStore = parts.map { part ->
            if (part.bytes.isEmpty()) throw BackendException.invalidParameter("${part.fileName} is empty")
            if (part.bytes.size > maximumFileSize) {
                throw BackendException(413, 400413, "${part.fileName} exceeds $maximumFileSize bytes")
            }
            val fileType = type(part)
            StoredFile(
                fileId = ObjectId.get().toHexString(),
                type = fileType,
                name = part.fileName!!,
                mimeType = part.contentType ?: "application/octet-stream",
                bytes = part.bytes,
                uploaderId = caller.userId,
                metadata = if (fileType == TYPE_IMAGE) imageMetadata(part) else null,
                feedType = feedType,
                createdAt = DateTime.now()
            )
        }
        toStore.forEach { files[it.fileId] = it }
        return toStore
    }

    private fun typeOf(contentType: String?): String = when (contentType?.substringBefore('/')) {
        "image" -> TYPE_IMAGE
        "audio" -> TYPE_AUDIO
        "video" -> TYPE_VIDEO
        else -> TYPE_FILE
    }

    private fun imageMetadata(part: Part): JsonObject {
        val image = ImageIO.read(ByteArrayInputStream(part.bytes))
            ?: throw BackendException.invalidParameter("${part.fileName} is not an image")
        return JsonObject().apply {
            addProperty("width", image.width)
            addProperty("height", image.height)
        }
    }

    /**
     * The image scaled down so that its longer side is at most [maxSide] pixels, in its own format;
     * an image that is small enough, and the full size, are served as uploaded.
     */
    private fun scaled(file: StoredFile, maxSide: Int?): ByteArray {
        val image = ImageIO.read(ByteArrayInputStream(file.bytes)) ?: return file.bytes
        val longer = maxOf(image.width, image.height)
        if (maxSide == null || longer <= maxSide) return file.bytes
        val width = maxOf(1, image.width * maxSide / longer)
        val height = maxOf(1, image.height * maxSide / longer)
        val type = if (image.colorModel.hasAlpha()) BufferedImage.TYPE_INT_ARGB else BufferedImage.TYPE_INT_RGB
        val small = BufferedImage(width, height, type)
        small.createGraphics().apply {
            setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
            drawImage(image, 0, 0, width, height, null)
            dispose()
        }
        val format = ImageIO.getImageReadersByMIMEType(file.mimeType).asSequence().firstOrNull()
            ?.originatingProvider?.formatNames?.firstOrNull() ?: "png"
        return ByteArrayOutputStream().also { ImageIO.write(small, format, it) }.toByteArray()
    }

    /**
     * The parts of the request's multipart/form-data body.
     */
    private fun multipart(call: HttpApi.Call): List<Part> {
        val contentType = call.header("Content-Type") ?: ""
        val boundary = contentType.split(';').map { it.trim() }
            .firstOrNull { it.startsWith("boundary=") }?.removePrefix("boundary=")?.trim('"')
        if (!contentType.startsWith("multipart/form-data") || boundary.isNullOrEmpty()) {
            throw BackendException.invalidParameter("expected a multipart/form-data body")
        }
        val body = call.exchange.requestBody.readBytes()
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val parts = ArrayList<Part>()
        var start = indexOf(body, delimiter, 0)
        if (start < 0) throw BackendException.invalidParameter("malformed multipart body")
        while (true) {
            var position = start + delimiter.size
            // "--" after a delimiter closes the body.
            if (position + 1 < body.size && body[position] == '-'.code.toByte() && body[position + 1] == '-'.code.toByte()) break
            position += 2 // CRLF after the delimiter
            val headersEnd = indexOf(body, "\r\n\r\n".toByteArray(), position)
            if (headersEnd < 0) throw BackendException.invalidParameter("malformed multipart body")
            val headers = String(body, position, headersEnd - position, Charsets.UTF_8).split("\r\n")
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val contentStart = headersEnd + 4
            val next = indexOf(body, "\r\n".toByteArray() + delimiter, contentStart)
            if (next < 0) throw BackendException.invalidParameter("malformed multipart body")
            val disposition = headers["content-disposition"] ?: ""
            parts += Part(
                name = dispositionValue(disposition, "name") ?: "",
                fileName = dispositionValue(disposition, "filename"),
                contentType = headers["content-type"],
                bytes = body.copyOfRange(contentStart, next)
            )
            start = next + 2
        }
        return parts
    }

    private fun dispositionValue(disposition: String, key: String): String? =
        disposition.split(';').map { it.trim() }.firstOrNull { it.startsWith("$key=") }
            ?.removePrefix("$key=")?.trim('"')

    private fun indexOf(bytes: ByteArray, target: ByteArray, from: Int): Int {
        outer@ for (i in from..bytes.size - target.size) {
            for (j in target.indices) {
                if (bytes[i + j] != target[j]) continue@outer
            }
            return i
        }
        return -1
    }

    companion object {
        const val TYPE_FILE = "file"
        const val TYPE_IMAGE = "image"
        const val TYPE_AUDIO = "audio"
        const val TYPE_VIDEO = "video"
        const val QUALITY_ORIGINAL = "original"

        private val FEED_TYPES = setOf("story", "clip", "message", "post")

        /** The longest side of each image size in pixels; the full size is the image as uploaded. */
        private val IMAGE_SIZES = mapOf("small" to 160, "medium" to 600, "large" to 1500, "full" to null)

        private val DATE_FORMAT = ISODateTimeFormat.dateTime().withZoneUTC()
    }
}
