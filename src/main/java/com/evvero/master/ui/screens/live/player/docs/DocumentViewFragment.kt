/*
 * Shows a paged document one page image at a time, with overlay controls, bookmarking and an
 * optional PDF download that can then be opened in another app. The view model loads the content
 * details and single pages and reports back through LiveData observers and navigator callbacks,
 * and the fragment keeps currentPage and noOfPages in step with each page response. A download is
 * a Retrofit call whose response body goes to an AsyncTask, which writes it to the public
 * Downloads folder in the background and posts progress pairs back to the main thread, where the
 * download button's text and visibility change. The button text doubles as the state the click
 * handler branches on. destinationFile, set while saving, is the file the open actions pass to a
 * FileProvider intent.
 */
package com.evvero.master.ui.screens.live.player.docs

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentViewDocumentsBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.others.CommonUtils
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.documentContentDetails.DocumentContent
import com.caldevio.sdk.model.documentContentDetails.DocumentContentDetails

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class DocumentViewFragment : BaseFragment<FragmentViewDocumentsBinding,DocumentViewModel>(),DocumentViewNavigator{
    var factory: ViewModelProviderFactory?=null
    /**
     * Guards against starting a second Retrofit download; set on click, cleared before the task
     * runs, set again by the task and cleared on completion, failure or onPostExecute.
     */
    var downloadInProgress: Boolean= false
    var downloadZipFileTask: DownloadZipFileTask?=null
    private lateinit var documentViewModel: DocumentViewModel
    /**
     * Only assigned inside saveToDisk, so both open actions do nothing until a save has started.
     */
    var destinationFile: File? = null
    var documentContent : DocumentContent? = null
    /**
     * Debounce flag for the download button: it is set on the first tap and cleared by a Handler
     * one second later, so taps in between are ignored.
     */
    var isDownLoadClicked:Boolean = false
    val PERMISSIONS = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    val PERMISSION_REQUEST_CODE = 1
    private val DOWNLOAD_FILE_CODE = 2
    /**
     * Delay before the overlay hides itself; onViewCreated raises it to 5000 before the first
     * hideOverLay call.
     */
    private var showDurationMs = 3000
    private val logTag = "DocumentViewFragment"
    /**
     * Replaced by the file URL of each page response, so a download uses the URL from the most
     * recent page load.
     */
    private var download_file_url = "https://cdn.example/content/documents/files/sample.pdf"
    /**
     * Page numbers are 1-based; onLeftClick and onRightClick keep currentPage within 1..noOfPages.
     */
    private var currentPage = 1
    private var noOfPages = 1
    private var resourcePrefixUrl = ""
    private val PDF_MIME_TYPE = "application/pdf"

    /**
     * Analytics properties copied from the "clever_tap_map" argument and sent with both the _View
     * event here and the _Exit event in onDestroy.
     */
    private val map = HashMap<String, Any>()
    private var mEventName:String = "";
    var contentId = ""
    var fileName = ""

    companion object {
        val TAG = DocumentViewFragment::class.java.simpleName
        fun newInstance(): DocumentViewFragment {
            return DocumentViewFragment()
        }
    }
    /**
     * Creates a new factory on each call, but ViewModelProviders returns the same
     * DocumentViewModel for this fragment's scope. It also registers this fragment as the
     * DocumentViewNavigator whose callbacks (onLeftClick, onRightClick, showLoading, isBookmarked)
     * are implemented below.
     */
    fun getViewModels(): DocumentViewModel {
        this.factory = ViewModelProviderFactory()
        documentViewModel =
            ViewModelProviders.of(this, factory).get(DocumentViewModel::class.java)
        documentViewModel.setNavigator(this)
        return documentViewModel
    }

    override fun getViewModel(): DocumentViewModel {
        return getViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toString on a missing argument yields the text "null", so contentId is never Kotlin
        // null.
        contentId = arguments?.getString("content_id").toString()
        if(arguments?.containsKey("event_name") == true) {
            mEventName = arguments?.getString("event_name") ?: ""
        }
        // The _View event is only tracked when a non-null map argument is present; the event name
        // falls back to "" when absent.
        if(arguments?.containsKey("clever_tap_map") == true) {
            val bundle: Serializable? = arguments?.getSerializable("clever_tap_map")
            if (null != bundle) {
                map.clear()
                map.putAll(bundle as HashMap<String, Any>)
                CTAnalytics.getInstance().trackEvents(mEventName + "_View" , map)
            }
        }
        // Starts the details load, and its observer below calls updateData, which in turn asks for
        // the current page.
        activity?.let { documentViewModel.getDocumentContentDetails(it,contentId) }
        documentViewModel.documentContentDetails?.observe(viewLifecycleOwner, Observer {
            updateData(it)
        })
        requireView().findViewById<AppCompatImageView>(R.id.ivLeft).setOnClickListener {
            hideOverLay()
            this.onLeftClick()
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivRight).setOnClickListener {
            hideOverLay()
            this.onRightClick()
        }
        // Opens the saved file in an external viewer; ActivityNotFoundException from startActivity
        // means no installed app accepts the PDF intent, which is reported with a toast.
        requireView().findViewById<AppCompatButton>(R.id.viewButton).setOnClickListener {
            hideOverLay()


            activity?.let { hostActivity ->
                destinationFile?.let { file ->
                    try {
                        hostActivity.startActivity(goToFileIntent(
                            hostActivity,
                            file
                        ))
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(hostActivity, "No suitable application to open file", Toast.LENGTH_LONG).show()
                    }
                }

            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivBackImageDocumnt).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivBookmark).setOnClickListener {
            hideOverLay()
            // The icon's tag holds the action a tap should perform: the bookmark string means not
            // yet bookmarked. The tag is kept in step by updateData and isBookmarked.
            if(requireView().findViewById<AppCompatImageView>(R.id.ivBookmark).tag == getString(R.string.bookmark)) {
                documentViewModel.bookmarkCourseContent(activity,contentId)
            }  else {
                documentViewModel.unBookmarkCourseContent(activity,contentId)
            }
        }
        // Tapping the page toggles the overlay; when it becomes visible the auto-hide timer is
        // restarted.
        requireView().findViewById<PhotoView>(R.id.imageView)?.setOnClickListener {
            if (requireView().findViewById<View>(R.id.over_view).visibility == View.VISIBLE) {
                requireView().findViewById<View>(R.id.over_view).visibility = View.GONE
            } else {
                requireView().findViewById<View>(R.id.over_view).visibility = View.VISIBLE
                hideOverLay()
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivzoomIn).setOnClickListener {
            hideOverLay()
            // Scales the view itself to twice its size, separate from PhotoView's own pinch zoom.
            requireView().findViewById<PhotoView>(R.id.imageView).scaleX =2f
            requireView().findViewById<PhotoView>(R.id.imageView).scaleY =2f
        }
        requireView().findViewById<AppCompatButton>(R.id.downloadPDFButton).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // The button's text selects the branch: "Download PDF" starts a download (after
                // permissions), "Downloading.." only shows a toast, and any other text, such as
                // "Open PDF", opens destinationFile.
                if(!isDownLoadClicked){
                    isDownLoadClicked = true
                    if (requireView().findViewById<AppCompatButton>(R.id.downloadPDFButton).text == "Download PDF")  {
                        if (CommonUtils.hasPermissions(context,PERMISSIONS)) {
                            // Even with permissions granted, a second tap while a download is
                            // running does not enqueue another call.
                            if(!downloadInProgress){
                                downloadInProgress = true
                                downloadZipFile()
                            }
                        } else {
                            // The result arrives in onRequestPermissionsResult, which clicks this
                            // button again to resume the download.
                            requestPermissions(
                                PERMISSIONS.toTypedArray(),
                                PERMISSION_REQUEST_CODE)
                        }
                    } else {
                        if(requireView().findViewById<AppCompatButton>(R.id.downloadPDFButton).text == "Downloading.."){
                            Toast.makeText(activity, "Downloading..", Toast.LENGTH_SHORT).show()
                        } else {
                            // Errors from starting the viewer, including a missing viewer app, are
                            // caught and dropped here.
                            try {
                                hideOverLay()
                                activity?.let { hostActivity ->
                                    destinationFile?.let { file ->
                                        hostActivity.startActivity(goToFileIntent(
                                            hostActivity,
                                            file
                                        ))
                                    } } }
                            catch (e:Exception){

                            }

                        }

                    }
                    Handler().postDelayed({ isDownLoadClicked = false }, 1000)
                }

            }
        })
        showDurationMs = 5000
        hideOverLay()
        // Looks up the resource profile with code "coursecontent" in the SDK's cached system
        // config; when none is found, resourcePrefixUrl becomes the text "null".
        val instance = CaldeVioSDK.getNewInstance(this.activity)
        val resourceProfile = instance.preferenceManager?.systemConfigResponse?.resourceProfiles?.find { it?.code.equals("coursecontent") }
        resourcePrefixUrl = resourceProfile?.urlPrefix.toString()
        // Each page response sets the page counter, loads the page image with Glide, updates
        // noOfPages and the seek bar, and refreshes the download URL.
        documentViewModel.documentPagesData.observe(viewLifecycleOwner, {
            currentPage = it.response?.documentPage?.pageNo ?: 1
            requireView().findViewById<TextView>(R.id.countTV).text="${it.response?.documentPage?.pageNo} / ${it.response?.documentContent?.numPages}"
            activity?.let { hostActivity ->
                Glide.with(hostActivity).load(it.response?.documentPage?.url).into(requireView().findViewById<PhotoView>(R.id.imageView))
            }
            noOfPages = it.response?.documentContent?.numPages ?: 1
            // Integer division: page 3 of 8 gives 3*100/8 = 37.
            var percent = currentPage*100/noOfPages

            // Swaps the "coursecontent," marker in the file URL for the profile's prefix, so
            // "coursecontent,docs/a.pdf" with prefix "P/" becomes "P/docs/a.pdf".
            download_file_url = it.response?.documentContent?.fileUrl.toString().replace("coursecontent,",resourcePrefixUrl)
            requireView().findViewById<SeekBar>(R.id.seekProgress).progress = percent.toDouble().toInt()
        })


    }

    /**
     * Builds a view intent for a local file through the FileProvider authority, so the receiving
     * app gets a content URI and the read and write grants rather than a raw path. The MIME type
     * is always PDF, whatever the file's extension.
     */
    fun goToFileIntent(context: Context, file: File): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        val applicationContext = context.applicationContext
        val photoUri = FileProvider.getUriForFile(applicationContext, "com.caldevio.provider", file)
        intent.setDataAndType(photoUri, PDF_MIME_TYPE)
        intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        return intent
    }
    /**
     * Removing the pending hideAction first means each call restarts the countdown instead of
     * queuing several hides. A duration of zero or less leaves the overlay shown.
     */
    fun hideOverLay(){
        requireView().findViewById<View>(R.id.over_view).removeCallbacks(hideAction)
        if (showDurationMs > 0) {
            requireView().findViewById<View>(R.id.over_view).postDelayed(hideAction, showDurationMs.toLong())
        }
    }

    /**
     * Uses the nullable view so that a hide firing after the view has been destroyed does nothing.
     */
    private val hideAction = Runnable {  view?.findViewById<View>(R.id.over_view)?.visibility = View.GONE }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the permissions again rather than reading grantResults, so it proceeds only when
        // both storage permissions are held. The re-click passes the same isDownLoadClicked guard,
        // so it only takes effect once that flag has been reset.
        if (requestCode == PERMISSION_REQUEST_CODE && CommonUtils.hasPermissions(context,PERMISSIONS)) {
            requireView().findViewById<AppCompatButton>(R.id.downloadPDFButton).performClick()
            setDownloadButtonClickListener()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Starts the download only for DOWNLOAD_FILE_CODE with RESULT_OK and a returned data URI,
        // and only while the fragment is attached.
        if (requestCode == DOWNLOAD_FILE_CODE && resultCode == Activity.RESULT_OK && data?.data != null) {
            if (context != null) {
                downloadZipFile()
            }
        }
    }

    /**
     * Enqueues an asynchronous GET for download_file_url. Both callbacks run on the main thread,
     * so they can touch the flag and show toasts directly.
     */
    fun downloadZipFile() {
        //Create a retrofit object
        val BASE_URL = "https://github.com/"
        // Retrofit requires a base URL to build the service; the request itself is made with the
        // full download_file_url.
        val retrofit = createService(RetrofitInterface::class.java, BASE_URL)
        //Create a call
        val call = retrofit.downloadFileByUrl(download_file_url)
        call.enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>,
                response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    Log.d("Print ", "Got the body for the file")
                    //Now we will convert the response to file and save it our SDCard
                    fileName = download_file_url.substring(download_file_url.lastIndexOf('/') + 1)
                    downloadInProgress = false
                    // The task is stored in a field because saveToDisk reports progress through
                    // downloadZipFileTask, which must refer to this same task.
                    downloadZipFileTask = DownloadZipFileTask(fileName)
                    downloadZipFileTask?.execute(response.body())
                } else {
                    downloadInProgress = false
                    activity?.let { Toast.makeText(it.applicationContext, "Download failed", Toast.LENGTH_SHORT).show() }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                downloadInProgress = false
                activity?.let { Toast.makeText(it.applicationContext, "Download failed", Toast.LENGTH_SHORT).show() }
            }
        })
    }

    /**
     * Builds a fresh Retrofit instance with a default OkHttp client on every call; nothing is
     * cached between downloads.
     */
    fun <T> createService(serviceClass: Class<T>?, baseUrl: String?): T {
        val builder: Retrofit.Builder = Retrofit.Builder().baseUrl(baseUrl)
        val client: OkHttpClient.Builder = OkHttpClient.Builder()
        val retrofit: Retrofit = builder.client(client.build()).build()
        return retrofit.create(serviceClass)
    }

    /**
     * Runs on the task's background thread and streams the body to the public Downloads folder in
     * 4096-byte chunks. After each chunk it publishes a (bytes so far, content length) pair; at
     * the end it publishes the final pair and then (100, 100); on an IOException it publishes (-1,
     * -1).
     */
    fun saveToDisk(body: ResponseBody, filename: String) {
        try {
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                // An existing file with the same name is overwritten by the FileOutputStream
                // below.
                destinationFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename)
                val fileReader = ByteArray(4096)
                // OkHttp reports -1 when the length is unknown, in which case the per-chunk pairs
                // carry -1 as their total.
                val fileSize: Long = body.contentLength()
                var fileSizeDownloaded: Long = 0
                inputStream = body.byteStream()
                outputStream = FileOutputStream(destinationFile)
                Log.d(logTag, "File Size=$fileSize")
                while (true) {
                    val read: Int = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                    fileSizeDownloaded += read
                    val prgrsDialog = Pair(fileSizeDownloaded.toInt(),fileSize)
                    // trigger the callback method and pass the progress
                    downloadZipFileTask?.doProgress(prgrsDialog)
                    Log.d("Save to disk", "Progress: $fileSizeDownloaded/$fileSize >>>> " + fileSizeDownloaded.toFloat() / fileSize)
                }
                outputStream.flush()
                Log.d("save", destinationFile?.getParent())
                // onProgressUpdate treats the (100, 100) pair as the signal to show the success
                // toast.
                val prgrsDialog = Pair(100,100L)
                downloadZipFileTask?.doProgress(Pair(fileSizeDownloaded.toInt(), fileSize))
                downloadZipFileTask?.doProgress(prgrsDialog)
            } catch (e: IOException) {
                e.printStackTrace()
                val ValueReturn = Pair(-1,-1L)
                downloadZipFileTask?.doProgress(ValueReturn)
                Log.d("saved", "Failed to save the file!")

            } finally {
                // Closing here also runs after the IOException branch; a failure while closing
                // falls to the outer catch.
                if (inputStream != null) inputStream.close()
                if (outputStream != null) outputStream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d(logTag, "Failed to save the file!")
        }
    }
    /**
     * Resolves a content URI for a fixed file in the app's Downloads directory and looks up its
     * MIME type from the extension; the result is not stored or returned.
     */
    private fun setDownloadButtonClickListener() {
        val file =
            File(context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "kitten_in_a_cup.png")
        val photoUri =
            context?.let { FileProvider.getUriForFile(it, "com.caldevio.provider", file) }
        val extension = MimeTypeMap.getFileExtensionFromUrl(photoUri?.path)
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    /**
     * Offers a chooser for the URI with read permission granted, and only starts it when some
     * activity can handle the intent; otherwise it shows a toast.
     */
    private fun viewFile(targetUri: Uri) {
        context?.let { context ->
            val intent = Intent(Intent.ACTION_VIEW, targetUri).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val chooserIntent = Intent.createChooser(intent,"Open with")
            if (intent.resolveActivity(context.packageManager) != null) {
                startActivity(chooserIntent)
            } else {
                Toast.makeText(context,
                    "No suitable application to open file",
                    Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Inner class, so it can read and write the fragment's fields and views. Its progress updates
     * arrive on the main thread through publishProgress, called from doProgress.
     */
    inner class DownloadZipFileTask(var fileName: String) :
        AsyncTask<ResponseBody?, Pair<Int, Long>?, String?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            downloadInProgress = true
        }

        /**
         * Does the disk write off the main thread; the returned result is always null, so
         * onPostExecute only clears the flag.
         */
        override fun doInBackground(vararg params: ResponseBody?): String? {
            val responseBody = params[0]
            if (responseBody != null) {
                saveToDisk(responseBody, fileName)
            }
            return null
        }
        /**
         * Sets the button label; the argument is not read.
         */
        fun downloadFinished(values: Float) {
            requireView().findViewById<AppCompatButton>(R.id.downloadPDFButton).text = "Open PDF"
        }

        /**
         * The checks are independent and run in order, so later ones overwrite the text of earlier
         * ones. A final (5000, 5000) pair first hides the download button and shows the view
         * button, then sets "Downloading.." because the total is positive. (100, 100) also passes
         * the first and third checks and adds the success toast. (-1, -1) only passes the last
         * check.
         */
        override fun onProgressUpdate(vararg values: Pair<Int, Long>?) {
            // Progress can arrive after the view is gone; returning early avoids requireView
            // throwing.
            if (view == null) return
            downloadInProgress = true
            if(values[0]?.first != -1 && values[0]?.first == values[0]?.second?.toInt()){
                downloadInProgress = false
                requireView().findViewById<AppCompatButton>(R.id.downloadPDFButton)?.text = "Open PDF"
                requireView().findViewById<AppCompatButton>(R.id.downloadPDFButton)?.visibility = View.GONE
                requireView().findViewById<AppCompatButton>(R.id.viewButton)?.visibility = View.VISIBLE
            }
            if(values[0]?.first == 100 && values[0]?.second == 100L){
                downloadInProgress = false
                requireView().findViewById<AppCompatButton>(R.id.downloadPDFButton)?.text = "Open PDF"
                Toast.makeText(activity?.applicationContext, "File downloaded successfully", Toast.LENGTH_SHORT).show()
            }
            if(values[0]?.second!= null && values[0]?.second!! > 0L){
                requireView().findViewById<AppCompatButton>(R.id.downloadPDFButton)?.text = "Downloading.."
            }
            if(values[0]?.first == -1){
                requireView().findViewById<AppCompatButton>(R.id.downloadPDFButton)?.text = "Download failed"
                Toast.makeText(activity?.applicationContext, "Download failed", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Called from saveToDisk on the background thread; publishProgress hands the pair to
         * onProgressUpdate on the main thread.
         */
        fun doProgress(progressDetails: Pair<Int, Long>?) {
            publishProgress(progressDetails)
        }

        override fun onPostExecute(result: String?) {
            downloadInProgress = false
        }

    }

    /**
     * Stops at page 1; otherwise it asks for the previous page, and the page observer then sets
     * currentPage from the response.
     */
    override fun onLeftClick() {
        if(currentPage == 1){
            return
        }
        currentPage -= 1
        documentViewModel.getDocumentPages(contentId,currentPage)
    }
    /**
     * Stops at the last known page; noOfPages is refreshed by each page response and is 1 until
     * the first arrives.
     */
    override fun onRightClick() {
        if(currentPage == noOfPages){
            return
        }
        currentPage += 1
        documentViewModel.getDocumentPages(contentId,currentPage)
    }

    /**
     * Does nothing if the layout has no progress bar; otherwise it passes it to the base
     * fragment's show or hide helper.
     */
    override fun showLoading(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.documentProgressBar)?.let {
            if(show){
                showLoading(it)
            } else {
                hideLoading(it)
            }
        }
    }

    /**
     * Keeps the tag and icon in step: a bookmarked item gets the unbookmark tag, so the next tap
     * unbookmarks it.
     */
    override fun isBookmarked(status: Boolean) {
     if(status) {
         requireView().findViewById<AppCompatImageView>(R.id.ivBookmark).tag = getString(R.string.unbookmark)
         requireView().findViewById<AppCompatImageView>(R.id.ivBookmark)?.setImageDrawable(activity?.resources?.getDrawable(R.drawable.ic_bookmarked,null))
     }  else {
         requireView().findViewById<AppCompatImageView>(R.id.ivBookmark).tag = getString(R.string.bookmark)
         requireView().findViewById<AppCompatImageView>(R.id.ivBookmark)?.setImageDrawable(activity?.resources?.getDrawable(R.drawable.ic_bookmark,null))
     }
    }

    /**
     * Sets the starting page from the document page number, then overrides it with the user's
     * saved page when progress exists; a missing saved page gives 0. It then requests that page
     * and fills the title, code, bookmark state, progress bar and download button from the
     * details.
     */
    fun updateData(documentContentDetails: DocumentContentDetails){
        documentContent = documentContentDetails.response?.documentContent
        val progress = documentContentDetails.response?.userProgress
        if(documentContentDetails?.response?.documentPage != null) {
            currentPage = documentContentDetails?.response?.documentPage?.pageNo ?: 0
        }
        if(progress != null){
            currentPage = progress.contentData?.currentPage ?: 0
        }
        documentViewModel.getDocumentPages(contentId,currentPage)
        if(progress?.isBookmarked == true){
            requireView().findViewById<AppCompatImageView>(R.id.ivBookmark).tag = getString(R.string.unbookmark)
            requireView().findViewById<AppCompatImageView>(R.id.ivBookmark)?.setImageDrawable(activity?.resources?.getDrawable(R.drawable.ic_bookmarked,null))
        }  else {
            requireView().findViewById<AppCompatImageView>(R.id.ivBookmark).tag = getString(R.string.bookmark)
            requireView().findViewById<AppCompatImageView>(R.id.ivBookmark)?.setImageDrawable(activity?.resources?.getDrawable(R.drawable.ic_bookmark,null))
        }
        requireView().findViewById<CustomTextView>(R.id.tvTitle).text = documentContent?.name
        requireView().findViewById<CustomTextView>(R.id.tvSubj).text =  documentContent?.documentCode
        requireView().findViewById<SeekBar>(R.id.seekProgress).progress = progress?.percentCompleted?.toInt() ?: 0
        // Progress is set before max; the incoming percentCompleted is truncated to an Int.
        requireView().findViewById<SeekBar>(R.id.seekProgress).max =100
        if(documentContent?.isDownloadable ==true){
            requireView().findViewById<AppCompatButton>(R.id.downloadPDFButton).visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            requireView().findViewById<AppCompatButton>(R.id.downloadPDFButton).visibility = View.INVISIBLE
        }
    }
    /**
     * Sends the _Exit event only when both an event name and analytics properties were supplied,
     * mirroring the _View event.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(mEventName!="" && map.isNotEmpty() && map.size>0) {
            CTAnalytics.getInstance().trackEvents(mEventName+"_Exit", map)
        }
    }


    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_view_documents
    }

    /**
     * Nested rather than inner, so it has no access to the fragment and works only through the
     * Context it is given. It downloads its own download_file_url field, not the URLs passed to
     * execute.
     */
    class MyNetworkTask(var mContext: Context) : AsyncTask<String, Void, Void>() {
        var totalsize = 0
        var downloadedSize = 0
        var per = 0f
        var download_file_url = "https://cdn.example/content/documents/files/sample.pdf"

        /**
         * Every exception from the download is caught and dropped, and the task always returns
         * null.
         */
        override fun doInBackground(vararg urls: String?): Void? {
            try {
                downloadFile(mContext,download_file_url)
            } catch (e: Exception) {
            }
            return null
        }

        /**
         * Streams the URL's body over HttpURLConnection into a file named "Documents" under the
         * app's internal files directory in 1 MB chunks, updating the size and percent fields as
         * it goes. It returns that file, or null if the failure happened before it was created.
         */
        fun downloadFile(context: Context, dwnload_file_path: String?):File? {
            var newFile: File? = null
            try {
                val url = URL(dwnload_file_path)
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.doOutput = false
                connection.connect()
                val externalStorageDirectory: File = Environment.getExternalStorageDirectory()
                val sdcard_path =  File(context.applicationContext?.filesDir,"Documents")
                newFile = sdcard_path
                val fileOutput = FileOutputStream(newFile)
                try {
                    val inputStream = connection.inputStream
                    try {
                        totalsize = connection.contentLength
                        setText("Starting PDF download...")
                        val buffer = ByteArray(1024 * 1024)
                        var bufferLength = 0
                        // read returns -1 at the end of the stream, which ends the loop.
                        while (inputStream.read(buffer).also { bufferLength = it } > 0) {
                            fileOutput.write(buffer, 0, bufferLength)
                            downloadedSize += bufferLength
                            // Percent of the reported length: 1,048,576 of 2,000,000 bytes gives
                            // about 52.43.
                            per = (downloadedSize.toFloat() / totalsize.toFloat() * 100)

                        }
                    } finally {
                        inputStream.close()
                    }
                    fileOutput.close()
                    setText("Download Complete. Open PDF Application installed in the device.")
                } finally {
                    fileOutput.close()
                    connection.disconnect()
                }
            }
            catch (e: MalformedURLException) {
                setTextError("Some error occured. Press back and try again.",Color.RED)
            } catch (e: IOException) {
                setTextError("Some error occured. Press back and try again.",Color.RED)
            } catch (e: Exception) {
                e.printStackTrace()
                setTextError("Failed to download image. Please check your internet connection.",Color.RED)
            }
            return newFile
        }

        override fun onPostExecute(feed: Void?) {
        }

        fun setText(txt: String) {
        }

        fun setTextError(message: String, color: Int) {
        }
    }

}
