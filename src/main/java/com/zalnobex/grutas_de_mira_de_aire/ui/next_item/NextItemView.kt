/*
 * A compound card that shows the next item's numbered title and image plus a fixed info text, and
 * forwards close and start taps to one listener. Field initializers and init blocks run top to
 * bottom, so the layout is inflated before the child views below are looked up. The info text is
 * read from a replaceable resources context. The item passed to setItem supplies the id sent when
 * start is tapped.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.next_item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model.ItemInfo

import java.io.File

class NextItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    interface OnNextItemViewListener{
        fun onClose(view: View)
        fun onStart(view: View, itemId: Long)
    }

    init {
        inflate(context, R.layout.view_next_item, this)
    }

    private val closeBtn: ImageButton = findViewById(R.id.view_next_item_close_btn)
    private val infoTV: TextView = findViewById(R.id.view_next_item_info)
    private val titleTV: TextView = findViewById(R.id.view_next_item_title)
    private val imageIV: ImageView = findViewById(R.id.view_next_item_image)
    private val startBtn: ImageButton = findViewById(R.id.view_next_item_start_btn)

    /**
     * Set to the view's own context in init; setResourcesContext can swap in another one and
     * re-reads the info string from it.
     */
    private lateinit var resourcesContext: Context
    private var onNextItemViewListener: OnNextItemViewListener? = null

    private var item: ItemInfo? = null

    init {
        setResourcesContext(context)
        configureActionButtons()
    }

    fun setResourcesContext(resourcesContext: Context){
        this.resourcesContext = resourcesContext
        configureViewTexts()
    }

    fun setOnNextItemViewListener(onNextItemViewListener: OnNextItemViewListener){
        this.onNextItemViewListener = onNextItemViewListener
    }

    fun setItem(item: ItemInfo){
        this.item = item
        // For order 3 and title "Hall" this shows "3. Hall".
        titleTV.text = "${item.order}. ${item.title}"
        Glide.with(imageIV.context)
            .load(File(item.image))
            .into(imageIV)
    }

    fun destroy(){
        // Taps after this reach no listener and are ignored.
        this.onNextItemViewListener = null
    }

    private fun configureActionButtons(){
        closeBtn.setOnClickListener { onNextItemViewListener?.onClose(it) }
        // Before setItem is called, the listener receives -1 as the id.
        startBtn.setOnClickListener { onNextItemViewListener?.onStart(it, item?.id ?: -1) }
    }

    private fun configureViewTexts(){
        infoTV.text = resourcesContext.getString(R.string.next_item_view_info)
    }
}
