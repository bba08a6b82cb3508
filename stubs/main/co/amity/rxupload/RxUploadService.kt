// Stand-in for the co.amity.rxupload library, which is not served: uploads files as OkHttp
// multipart POSTs and reports their progress as FileProperties.
package co.amity.rxupload

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import okhttp3.Call
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Uploads files to the server set by [init]. Each upload has an id, by which it can be cancelled
 * ([cancel]) and its progress followed ([properties]).
 */
object RxUploadService {

    /**
     * Upload limits: files larger than [maximumFileSize] bytes are refused before sending.
     */
    class Settings(val maximumFileSize: Int) {

        object Builder {
            private var maximumFileSize: Int = Int.MAX_VALUE

            fun maximumFileSize(maximumFileSize: Int): Builder {
                this.maximumFileSize = maximumFileSize
                return this
            }

            fun build(): Settings = Settings(maximumFileSize)
        }
    }

    private const val BUFFER_SIZE = 8 * 1024L

    @Volatile
    private var baseUrl: String? = null

    @Volatile
    private var settings: Settings = Settings.Builder.build()

    @Volatile
    private var client: OkHttpClient? = null

    private val calls = ConcurrentHashMap<String, Call>()

    private val progressProcessors = ConcurrentHashMap<String, FlowableProcessor<FileProperties>>()

    /**
     * Sets the server, the limits and the HTTP client of every later upload: [interceptors] run in
     * list order and [certificatePinner], when given, pins the server's certificates.
     */
    fun init(
        baseUrl: String,
        settings: Settings,
        interceptors: List<Interceptor>,
        certificatePinner: CertificatePinner?
    ) {
        val builder = OkHttpClient.Builder()
        interceptors.forEach { builder.addInterceptor(it) }
        certificatePinner?.let { builder.certificatePinner(it) }
        this.client = builder.build()
        this.settings = settings
        this.baseUrl = baseUrl
    }

    /**
     * Stops the upload with [uploadId], if it is running; its stream then ends with a
     * [CancellationException].
     */
    fun cancel(uploadId: String) {
        calls[uploadId]?.cancel()
    }

    /**
     * The progress of the upload with [uploadId]: its latest state, then every change until the
     * upload ends.
     */
    fun properties(uploadId: String): Flowable<FileProperties> =
        progressProcessor(uploadId).onBackpressureLatest()

    private fun progressProcessor(uploadId: String): FlowableProcessor<FileProperties> =
        progressProcessors.getOrPut(uploadId) { BehaviorProcessor.create<FileProperties>().toSerialized() }

    /**
     * Sends the content of [uri] in the part [multipartDataKey] of a multipart POST to [path] (relative
     * to the base URL), with [headers] and the form fields [params]. Emits the file's properties as
     * bytes are sent, then once with progress 100 and the server's JSON response.
     */
    internal fun upload(
        context: Context,
        uri: Uri,
        path: String,
        headers: Map<String, Any>,
        params: Map<String, Any>,
        uploadId: String?,
        multipartDataKey: String
    ): Flowable<FileProperties> {
        val id = uploadId ?: UUID.randomUUID().toString()
        return Flowable.create<FileProperties>({ emitter ->
            try {
                runUpload(context.contentResolver, uri, path, headers, params, id, multipartDataKey, emitter)
            } catch (e: Throwable) {
                val error = if (calls.remove(id)?.isCanceled() == true) {
                    CancellationException("Upload $id cancelled").apply { initCause(e) }
                } else {
                    e
                }
                progressProcessors.remove(id)?.onError(error)
                emitter.tryOnError(error)
            }
        }, BackpressureStrategy.LATEST)
    }

    private fun runUpload(
        resolver: ContentResolver,
        uri: Uri,
        path: String,
        headers: Map<String, Any>,
        params: Map<String, Any>,
        uploadId: String,
        multipartDataKey: String,
        emitter: FlowableEmitter<FileProperties>
    ) {
        val httpClient = client ?: throw IllegalStateException("RxUploadService.init has not been called")
        val url = (baseUrl ?: throw IllegalStateException("RxUploadService.init has not been called"))
            .toHttpUrl()
            .resolve(path) ?: throw IllegalArgumentException("Invalid upload path: $path")

        val fileName = fileName(resolver, uri)
        val mimeType = mimeType(resolver, uri, fileName)
        val fileSize = fileSize(resolver, uri)
        if (fileSize > settings.maximumFileSize) {
            throw IOException("File size $fileSize exceeds the maximum of ${settings.maximumFileSize} bytes")
        }
        val processor = progressProcessor(uploadId)

        fun publish(properties: FileProperties) {
            processor.onNext(properties)
            emitter.onNext(properties)
        }

        publish(FileProperties(uri, fileSize, fileName, mimeType, bytesWritten = 0L, contentLength = fileSize,
            progress = 0, state = FileProperties.State.PENDING, uploadId = uploadId))

        val fileBody = object : RequestBody() {
            override fun contentType(): MediaType? = mimeType.toMediaTypeOrNull()

            override fun contentLength(): Long = if (fileSize >= 0) fileSize else -1L

            override fun writeTo(sink: BufferedSink) {
                val input = resolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
                input.source().use { source ->
                    var written = 0L
                    while (true) {
                        val read = source.read(sink.buffer, BUFFER_SIZE)
                        if (read == -1L) break
                        written += read
                        sink.flush()
                        // 100 is kept for the server's answer, so a fully sent file shows 99.
                        val percent = if (fileSize > 0) (written * 100 / fileSize).toInt().coerceIn(0, 99) else 0
                        publish(FileProperties(uri, fileSize, fileName, mimeType, bytesWritten = written,
                            contentLength = fileSize, progress = percent, state = FileProperties.State.UPLOADING,
                            uploadId = uploadId))
                    }
                }
            }
        }

        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.forEach { (name, value) -> bodyBuilder.addFormDataPart(name, value.toString()) }
        bodyBuilder.addFormDataPart(multipartDataKey, fileName, fileBody)

        val requestBuilder = Request.Builder().url(url)
        headers.forEach { (name, value) -> requestBuilder.addHeader(name, value.toString()) }
        val call = httpClient.newCall(requestBuilder.post(bodyBuilder.build()).build())
        calls[uploadId] = call
        emitter.setCancellable { call.cancel() }

        call.execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // The message carries the server's answer and status as JSON.
                val error = JsonObject().apply {
                    addProperty("errorBody", body)
                    addProperty("errorCode", response.code)
                }
                throw IOException(error.toString())
            }
            val completed = FileProperties(uri, fileSize, fileName, mimeType, originalObject = JsonParser.parseString(body),
                bytesWritten = fileSize, contentLength = fileSize, progress = 100,
                state = FileProperties.State.COMPLETED, uploadId = uploadId)
            calls.remove(uploadId)
            publish(completed)
            progressProcessors.remove(uploadId)?.onComplete()
            emitter.onComplete()
        }
    }

    private fun fileName(resolver: ContentResolver, uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
            }
        }
        return uri.lastPathSegment?.substringAfterLast('/') ?: "file"
    }

    private fun mimeType(resolver: ContentResolver, uri: Uri, fileName: String): String {
        return resolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())
            ?: "application/octet-stream"
    }

    /**
     * The file's size in bytes, or -1 when it cannot be told.
     */
    private fun fileSize(resolver: ContentResolver, uri: Uri): Long {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getLong(0)
            }
        }
        return resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
    }
}
