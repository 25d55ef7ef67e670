/*
 * Displays a PDF by handing a File to PdfThumbnailLoader together with the image view. The file
 * comes from the filePath extra or, when that is empty, from the uri extra converted to a path by
 * UriUtils. The back button only finishes the screen.
 */
package com.galvino.hardhittercharge.baselibrary.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.galvino.hardhittercharge.baselibrary.databinding.ActivityPdfViewerBinding
import com.galvino.hardhittercharge.baselibrary.utils.ImageViewHelper
import com.galvino.hardhittercharge.baselibrary.utils.PdfThumbnailLoader
import com.galvino.hardhittercharge.baselibrary.utils.UriUtils
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener
import java.io.File

/**
 * 描述：显示PDF的Activity
 */
class PdfViewerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPdfViewerBinding

    private var pdfUri: Uri? = null

    private var filePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImageViewHelper().applyTo(binding.ivPdf)
        filePath = intent.getStringExtra("filePath")
        // An empty or missing path falls back to the uri extra; if that is also absent, nothing is
        // loaded.
        if (TextUtils.isEmpty(filePath)) {
            pdfUri = intent.getParcelableExtra<Uri>("uri")
            pdfUri?.let {
                val file = File(UriUtils.getPath(this, it))
                PdfThumbnailLoader.load(this, file, binding.ivPdf)
            }
        } else {
            // The !! holds because the isEmpty check above has already ruled out null.
            val file = File(filePath!!)
            PdfThumbnailLoader.load(this, file, binding.ivPdf)
        }
        binding.btnBack.setOnClickListener(object : HHdOnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                finish()
            }
        })
    }

    companion object {
        /**
         * Sets only the filePath extra, so the uri branch runs only for callers that build their
         * own intent with a uri extra.
         */
        fun start(context: Context, filePath: String) {
            val intent = Intent(context, PdfViewerActivity::class.java)
            intent.putExtra("filePath", filePath)
            context.startActivity(intent)
        }
    }


}
