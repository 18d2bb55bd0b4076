/*
 * A RelativeLayout that shows a list of languages in a VerticalListView, where each row has a
 * title, an icon and a select button that reports clicks to the registered listener. The view
 * keeps its own list; setLanguages replaces it and setLanguage swaps one entry, and each then
 * notifies the list view, which pulls rows back through getCount and bindData. Call destroy when
 * finished to release the list view and drop the listener.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_languages

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.model.LanguageInfo
import com.zalnobex.vertical_list_view.VerticalListView

class ListLanguagesView : RelativeLayout {

    /**
     * Listeners.
     */
    private var onListLanguagesViewListener: OnListLanguagesViewListener? = null

    /**
     * Context to get the resources.
     */
    private var resourcesContext: Context? = null

    /**
     * Backing store read by getCount and bindData; change it only through setLanguages or
     * setLanguage, so the list view is notified after every change.
     */
    private val languages: MutableList<LanguageInfo> = mutableListOf()

    /**
     * Layout objects.
     */
    private val verticalListView: VerticalListView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this (context, attrs, 0)
    /**
     * The inflate call must come first so that findViewById finds the list view, and
     * verticalListView must be assigned before setResourcesContext, which notifies it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        //Inflating layout...
        inflate(context, R.layout.view_list_languages, this)

        // ******************* •
        // Start finding objects
        // ******************* •
        verticalListView = findViewById(R.id.view_list_languages_vertical_list_view)

        // ***************** •
        // Start configuring
        // ***************** •
        setResourcesContext(context)
        // The binding callbacks are attached only here, after the refresh already started by
        // setResourcesContext.
        configureVerticalListView()
    }

    // ****************** •
    // Start public methods
    // ****************** •
    fun setResourcesContext(context: Context) {
        resourcesContext = context
        // Storing a context always triggers a full rebind of the rows.
        configureViewTexts()
    }

    fun setOnListLanguagesViewListener(listener: OnListLanguagesViewListener) {
        onListLanguagesViewListener = listener
    }

    /**
     * The entries are copied into this view's own list, so later edits to the caller's list show
     * only after another setLanguages; passing an empty list clears every row.
     */
    fun setLanguages(languages: List<LanguageInfo>) {
        with(this.languages) {
            clear()
            addAll(languages)
        }
        verticalListView.notifyDataChanged()
    }

    /**
     * position must lie in 0 until languages.size, otherwise the assignment throws
     * IndexOutOfBoundsException; only that one row is rebound.
     */
    fun setLanguage(position: Int, language: LanguageInfo) {
        languages[position] = language
        verticalListView.notifyItemDataChanged(position)
    }

    fun destroy() {
        verticalListView.destroy()

        // After this, clicks on rows already bound reach no listener, because the safe call finds
        // null.
        onListLanguagesViewListener = null
    }

    // ******************* •
    // Start private methods
    // ******************* •
    /**
     * Configuring vertical list view.
     */
    private fun configureVerticalListView() {
        //Creating listener...
        verticalListView.setOnVerticalListListener(object : VerticalListView.OnVerticalListListener {
            // Called per visible row; position indexes languages directly.
            override fun bindData(view: View, position: Int) {
                //Record to render...
                val language = languages[position]

                // **************** •
                // Start finding objects
                // **************** •
                //Updating title and icon...
                val title: TextView = view.findViewById(R.id.view_language_title)
                val icon: ImageView = view.findViewById(R.id.view_language_icon)
                val btnSelect: Button = view.findViewById(R.id.view_language_btn)

                title.text = language.title
                icon.setImageResource(language.icon)
                // The lambda captures the language and position at bind time, so a click reports
                // the entry that was shown when the row was last bound.
                btnSelect.setOnClickListener {
                    onListLanguagesViewListener?.onLanguageClicked(it, language.id, position)
                }
            }

            override fun getCount(): Int = languages.size

            // Every row uses the same layout whatever its position.
            override fun getLayoutId(position: Int): Int = R.layout.view_language
        })
    }

    /**
     * Updating textual information.
     */
    private fun configureViewTexts() {
        // Sets no text itself; it only asks the list view to rebind every row.
        verticalListView.notifyDataChanged()
    }

    // *************************** •
    // Start internal interface
    // *************************** •
    interface OnListLanguagesViewListener {
        /**
         * On language clicked.
         *
         * @param view
         * @param id
         * @param position
         */
        fun onLanguageClicked(view: View, id: Long, position: Int)
    }
}
