package com.briroza.framework.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.briroza.framework.R

/**
 * Wraps content views and switches between them and a loading, empty or error view. The state
 * views are inflated on first use from the empty_* attributes, else from [Config].
 */
class EmptyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * App-wide default state layouts, read when an EmptyLayout is created.
     */
    object Config {
        internal var loadingLayoutId = R.layout.framework_layout_loading
        internal var emptyLayoutId = R.layout.framework_layout_empty

        fun setLoadingLayout(@LayoutRes layoutId: Int) {
            loadingLayoutId = layoutId
        }

        fun setEmptyLayout(@LayoutRes layoutId: Int) {
            emptyLayoutId = layoutId
        }
    }

    private val loadingLayoutId: Int
    private val emptyLayoutId: Int
    private val errorLayoutId: Int
    private var loadingView: View? = null
    private var emptyView: View? = null
    private var errorView: View? = null
    private var onEmptyBlock: ((View, Any?) -> Unit)? = null
    private var onRefreshBlock: (() -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.EmptyLayout, defStyleAttr, 0)
        loadingLayoutId = a.getResourceId(R.styleable.EmptyLayout_empty_loadingLayout, Config.loadingLayoutId)
        emptyLayoutId = a.getResourceId(R.styleable.EmptyLayout_empty_emptyLayout, Config.emptyLayoutId)
        errorLayoutId = a.getResourceId(R.styleable.EmptyLayout_empty_errorLayout, R.layout.framework_layout_error)
        a.recycle()
    }

    fun showLoading() = show(loadingView ?: inflateState(loadingLayoutId).also { loadingView = it })

    /**
     * Shows the empty view, then hands it and [tag] to the [onEmpty] block.
     */
    fun showEmpty(tag: Any? = null) {
        val view = emptyView ?: inflateState(emptyLayoutId).also { emptyView = it }
        show(view)
        onEmptyBlock?.invoke(view, tag)
    }

    /**
     * Shows the error view; a click on it calls the [onRefresh] block.
     */
    fun showError() = show(errorView ?: inflateState(errorLayoutId).also {
        errorView = it
        it.setOnClickListener { onRefreshBlock?.invoke() }
    })

    fun showContent() = show(null)

    fun onEmpty(block: (emptyView: View, tag: Any?) -> Unit) {
        onEmptyBlock = block
    }

    fun onRefresh(block: () -> Unit) {
        onRefreshBlock = block
    }

    private fun inflateState(layoutId: Int): View =
        LayoutInflater.from(context).inflate(layoutId, this, false).also { addView(it) }

    /**
     * Shows [state] alone, or, when null, every child that is not a state view.
     */
    private fun show(state: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isState = child === loadingView || child === emptyView || child === errorView
            child.visibility = if (child === state || (state == null && !isState)) VISIBLE else GONE
        }
    }
}
