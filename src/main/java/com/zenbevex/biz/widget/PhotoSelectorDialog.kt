/*
 * Bottom sheet that offers a choice between the album and the camera. Each button passes ALBUM or
 * CAMERA to the optional callback and then dismisses the dialog. onCreate builds the view binding,
 * and onStart sizes the window on its first run only.
 */
package com.zenbevex.biz.widget

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.briroza.framework.ext.dp
import com.briroza.framework.ext.getScreenWidth
import com.briroza.framework.ext.onClick
import com.zenbevex.biz.databinding.BizDialogSelectorPhotoBinding

class PhotoSelectorDialog(private val context: Context, private val onSelectedListener: ((selectedId: Int) -> Unit)? = null) :
    BottomSheetDialog(context) {

    private lateinit var binding: BizDialogSelectorPhotoBinding
    /**
     * This keeps onStart from setting the window size again on later starts.
     */
    private var isStarted = false

    companion object {

        const val ALBUM = 1

        const val CAMERA = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizDialogSelectorPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.album.onClick {
            // The callback runs before dismiss. With a null listener the click only dismisses.
            onSelectedListener?.invoke(ALBUM)
            dismiss()
        }
        binding.camera.onClick {
            onSelectedListener?.invoke(CAMERA)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!isStarted) {
            isStarted = true
            window?.run {
                // The width is the screen width minus 16 dp. For example, a 1080 px screen at 3x
                // density gives 1080 - 48 = 1032 px. The height follows the content.
                setLayout(getScreenWidth(context) - 16.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
