package com.cyvalix.mobile.cyvalix_ui.form.formEngine.activities

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.cyvalix.mobile.cyvalix_ui.R

import java.io.File
import java.io.FileOutputStream

/**
 * A pad to sign on with a finger. Save writes the signature as a PNG under the app's Pictures
 * folder and returns it to FormSignatureVH as "bitMapUri" (a FileProvider content uri) and
 * "bitMapPath" (the file's path).
 */
class SignatureActivity : AppCompatActivity() {

    private lateinit var signatureView: SignatureView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signature)
        signatureView = SignatureView(this)
        findViewById<FrameLayout>(R.id.signature_pad).addView(signatureView)
        findViewById<Button>(R.id.signature_clear).setOnClickListener { signatureView.clear() }
        findViewById<Button>(R.id.signature_save).setOnClickListener { save() }
    }

    private fun save() {
        if (signatureView.isEmpty()) {
            Toast.makeText(this, R.string.signature_empty, Toast.LENGTH_SHORT).show()
            return
        }
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File(dir, "Signature_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { signatureView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        intent.putExtra("bitMapUri", uri)
        intent.putExtra("bitMapPath", file.absolutePath)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Draws the strokes of the finger in black on white.
     */
    class SignatureView(context: Context) : View(context) {
        private val path = Path()
        private val paint = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 6f
            isAntiAlias = true
        }

        fun isEmpty(): Boolean = path.isEmpty

        fun clear() {
            path.reset()
            invalidate()
        }

        fun getBitmap(): Bitmap {
            val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            canvas.drawPath(path, paint)
            return bitmap
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawPath(path, paint)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> path.lineTo(event.x, event.y)
                else -> return false
            }
            invalidate()
            return true
        }
    }
}
