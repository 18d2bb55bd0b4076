/*
 * Custom RelativeLayout for the main menu: it inflates its layout, binds its child views, sets
 * their texts, loads the logo and mascot images through Glide and forwards every button click to
 * one optional listener. The steps run in that order during construction. Afterwards, callers can
 * switch the context used for string lookup, show or hide the footer and its social buttons, and
 * call destroy to drop the listener. Clicks that arrive while no listener is set are silently
 * ignored.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.util.DimensionsHelper

class MainMenuView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    private val closeBtn: ImageButton
    private val titleTV: TextView
    private val logoIV: ImageView
    private val mascotIV: ImageView
    private val whoAreWeBtn: Button
    private val informationBtn: Button
    private val restaurantBtn: Button
    private val favoritesBtn: Button
    private val settingsBtn: Button
    private val creditsBtn: Button
    private val footerLayout: LinearLayout
    private val websiteBtn: ImageButton
    private val facebookBtn: ImageButton
    private val instagramBtn: ImageButton
    private val inStoreAppRatingBtn: ImageButton

    init {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below can find them.
        View.inflate(context, R.layout.view_main_menu, this)
        closeBtn = findViewById(R.id.view_main_menu_close_btn)
        titleTV = findViewById(R.id.view_main_menu_title)
        logoIV = findViewById(R.id.view_main_menu_logo)
        mascotIV = findViewById(R.id.view_main_menu_mascot)
        whoAreWeBtn = findViewById(R.id.view_main_menu_who_are_we_btn)
        informationBtn = findViewById(R.id.view_main_menu_information_btn)
        restaurantBtn = findViewById(R.id.view_main_menu_restaurant_btn)
        favoritesBtn = findViewById(R.id.view_main_menu_favorites_btn)
        settingsBtn = findViewById(R.id.view_main_menu_settings_btn)
        creditsBtn = findViewById(R.id.view_main_menu_credits_btn)
        footerLayout = findViewById(R.id.view_main_menu_footer_layout)
        websiteBtn = findViewById(R.id.view_main_menu_website_btn)
        facebookBtn = findViewById(R.id.view_main_menu_facebook_btn)
        instagramBtn = findViewById(R.id.view_main_menu_instagram_btn)
        inStoreAppRatingBtn = findViewById(R.id.view_main_menu_in_store_app_rating_btn)

        // Property initializers declared after this block run after it, in declaration order. The
        // lateinit resourcesContext has no initializer, so the value set here survives, and the
        // texts are filled before the constructor returns.
        setResourcesContext(context)
        configureImages()
        configureActionButtons()
    }

    /**
     * Nullable so destroy can clear it. Every click handler reads it with a safe call.
     */
    private var onMainMenuViewListener: OnMainMenuViewListener? = null
    private lateinit var resourcesContext: Context

    /**
     * Changes only where the texts are looked up and refreshes them at once. Images and click
     * handling keep using the view's own context.
     */
    fun setResourcesContext(context: Context) {
        resourcesContext = context
        configureViewTexts()
    }

    fun setOnMainMenuListener(listener: OnMainMenuViewListener) {
        this.onMainMenuViewListener = listener
    }

    fun setWebsiteBtnVisible(visible: Boolean) {
        websiteBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFacebookBtnVisible(visible: Boolean) {
        facebookBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setInstagramBtnVisible(visible: Boolean) {
        instagramBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setInStoreAppRatingBtnVisible(visible: Boolean) {
        inStoreAppRatingBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Hiding the footer also moves the mascot to the bottom-start corner as a 64dp square. The new
     * layout params replace the old ones completely, so any rules the mascot had in the layout are
     * dropped. Showing the footer again does not restore them.
     */
    fun setFooterLayoutVisible(visible: Boolean) {
        footerLayout.visibility = if (visible) View.VISIBLE else View.GONE

        if (!visible) {
            val mascotSize =
                DimensionsHelper.convertDpToPixel(context, 64f)
            val layoutParams = LayoutParams(mascotSize, mascotSize)

            layoutParams.addRule(ALIGN_PARENT_START)
            layoutParams.addRule(ALIGN_PARENT_BOTTOM)
            layoutParams.marginStart =
                DimensionsHelper.convertDpToPixel(context, 36f)
            layoutParams.topMargin =
                DimensionsHelper.convertDpToPixel(context, 16f)
            layoutParams.marginEnd =
                DimensionsHelper.convertDpToPixel(context, 36f)
            // Zero bottom margin keeps the mascot flush with the parent's bottom edge, since the
            // footer no longer takes that space.
            layoutParams.bottomMargin = 0

            mascotIV.layoutParams = layoutParams
        }
    }

    /**
     * The click handlers stay attached but do nothing from now on, because the listener they read
     * is null.
     */
    fun destroy() {
        onMainMenuViewListener = null
    }

    private fun configureImages() {
        Glide.with(context)
            .load(R.drawable.ic_logo_64dp)
            .into(logoIV)

        Glide.with(context)
            .load(R.drawable.ic_mascot2_64dp)
            .into(mascotIV)
    }

    private fun configureActionButtons() {
        closeBtn.setOnClickListener { view ->
            onMainMenuViewListener?.onCloseBtnClicked(view)
        }

        // One handler is shared by the menu and footer buttons. The receiver tells them apart by
        // itemId, which is the clicked view's R.id, such as view_main_menu_credits_btn.
        val onClickListener: (View) -> Unit = { view ->
            onMainMenuViewListener?.onItemClicked(view, view.id)
        }

        whoAreWeBtn.setOnClickListener(onClickListener)
        informationBtn.setOnClickListener(onClickListener)
        restaurantBtn.setOnClickListener(onClickListener)
        favoritesBtn.setOnClickListener(onClickListener)
        settingsBtn.setOnClickListener(onClickListener)
        creditsBtn.setOnClickListener(onClickListener)

        websiteBtn.setOnClickListener(onClickListener)
        facebookBtn.setOnClickListener(onClickListener)
        instagramBtn.setOnClickListener(onClickListener)
        inStoreAppRatingBtn.setOnClickListener(onClickListener)
    }

    /**
     * Only the title and the six menu buttons get texts. The close button and footer buttons are
     * image buttons and get none.
     */
    private fun configureViewTexts() {
        titleTV.text = resourcesContext.getString(R.string.main_menu_view_title)
        whoAreWeBtn.text = resourcesContext.getString(R.string.main_menu_view_who_are_we_btn)
        informationBtn.text = resourcesContext.getString(R.string.main_menu_view_information_btn)
        restaurantBtn.text = resourcesContext.getString(R.string.main_menu_view_restaurant_btn)
        favoritesBtn.text = resourcesContext.getString(R.string.main_menu_view_favorites_btn)
        settingsBtn.text = resourcesContext.getString(R.string.main_menu_view_settings_btn)
        creditsBtn.text = resourcesContext.getString(R.string.main_menu_view_credits_btn)
    }

    interface OnMainMenuViewListener {
        fun onCloseBtnClicked(view: View)

        /**
         * itemId equals view.id and is passed separately only for convenience.
         */
        fun onItemClicked(view: View, itemId: Int)
    }
}
