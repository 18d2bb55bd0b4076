/*
 * Drives the main screen through state flows that the UI observes: loading, message, side menu,
 * fragment, navigation, a language Context and organization info. On creation it loads the app
 * settings, then the language resources, then the current organization. It stops with an
 * unexpected-error message if the settings or the organization fail, but ignores a failed language
 * load. Once loading succeeds it shows the list fragment. The public event methods turn menu ids
 * and dialog answers into new flow values, and navigationCompleted puts the navigation flow back
 * to UNKNOWN after the UI has acted on it.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentOrganizationUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.Fragment
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.FragmentType
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.OrganizationInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.SideMenu
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.SideMenuType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainViewModel (
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentOrganizationUseCase:GetCurrentOrganizationUseCase
): ViewModel() {

    /**
     * Holds Loading(true) only while the init coroutine runs, and every exit path of that
     * coroutine sets it back to Loading(false).
     */
    private val _loading = MutableStateFlow(Loading())
    val loading = _loading.asStateFlow()

    private val _message = MutableStateFlow(Message())
    val message = _message.asStateFlow()

    private val _sideMenu = MutableStateFlow(SideMenu())
    val sideMenu = _sideMenu.asStateFlow()

    private val _fragment = MutableStateFlow(Fragment())
    val fragment = _fragment.asStateFlow()

    /**
     * Keeps the last navigation request until navigationCompleted replaces it with
     * NavigateTo.UNKNOWN.
     */
    private val _navigate = MutableStateFlow(Navigate())
    val navigate = _navigate.asStateFlow()

    /**
     * Stays null if the language resources fail to load, because init only assigns a non-null
     * result.
     */
    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext = _languageResourcesContext.asStateFlow()

    /**
     * Stays null unless the organization loads; the error path in init never assigns it.
     */
    private val _organizationData = MutableStateFlow<OrganizationInfo?>(null)
    val organizationData = _organizationData.asStateFlow()

    /**
     * Both are lateinit, so reading them before init assigns them throws. appSettings is set once
     * the settings load, and organization only after the organization load succeeds.
     * itemSelectedFrom* and the social-media menu entries rely on this.
     */
    private lateinit var appSettings:AppSettings
    private lateinit var organization:OrganizationInfo

    init {
        viewModelScope.launch {
            _loading.value = Loading(true)
            val settings = loadAppSettings()
            // Null covers both the Loading and the Error results mapped by loadAppSettings, so
            // either one ends startup with an error.
            if(settings == null){
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            appSettings = settings
            // A null Context skips the assignment and startup continues, leaving
            // languageResourcesContext null.
            loadLanguageResources(appSettings.currentLanguageCode)?.let {
                _languageResourcesContext.value = it
            }
            //.. si la organización no se puede cargar debo detener la carga del programa
            loadCurrentOrganization()?.let {
                // Copies the domain Organization into the UI model field by field. The only value
                // not taken from the organization is showSocialMediaIcons, which comes from
                // appSettings.installedFromPlayStore.
                organization =  OrganizationInfo(
                    id =                            it.id,
                    position =                      it.position,
                    logo =                          it.logo,
                    image =                         it.image,
                    title =                         it.title,
                    customizedTitle =               it.customizedTitle,
                    subtitle =                      it.subtitle,
                    customizedSubtitle =            it.customizedSubtitle,
                    facebookUrl =                   it.facebookUrl,
                    instagramUrl =                  it.instagramUrl,
                    twitterUrl =                    it.twitterUrl,
                    youtubeUrl =                    it.youtubeUrl,
                    websiteUrl =                    it.websiteUrl,
                    showSocialMediaIcons =          appSettings.installedFromPlayStore
                )
                _organizationData.value = organization
            }?:run{
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            // Reached only when both the settings and the organization have loaded.
            _fragment.value = Fragment(FragmentType.LIST_ITEMS)
            _loading.value = Loading(false)
        }
    }

    /**
     * Returns true only for android.R.id.home, which opens the side menu. Any other id returns
     * false so the caller can handle it.
     */
    fun optionsItemSelected(
        itemId:Int,
    ):Boolean{
        if(itemId == android.R.id.home) {
            _sideMenu.value = SideMenu(SideMenuType.OPEN)
            return true
        }
        return false
    }

    fun bottomMenuItemSelected(
        itemId:Int,
    ):Boolean{

        // Only the list and numeric keyboard buttons switch fragments and return true. Any other
        // id leaves the fragment unchanged and returns false.
        when(itemId){
            R.id.bottom_navigation_view_list_btn ->{
                _fragment.value = Fragment(FragmentType.LIST_ITEMS)
                return true
            }
            R.id.bottom_navigation_view_numeric_keyboard_btn->{
                _fragment.value = Fragment(FragmentType.NUMERIC_KEYBOARD)
                return true
            }
        }
        return false
    }

    fun sideMenuItemSelected(
        itemId:Int,
    ){
        // The menu is closed before dispatching, even when the id matches no branch.
        _sideMenu.value = SideMenu(SideMenuType.CLOSE)
        when(itemId){
            R.id.view_main_menu_credits_btn ->
                _navigate.value = Navigate(NavigateTo.CREDITS_ACTIVITY)
            // The three social-media entries read URLs from organization, which must already have
            // been set by init.
            R.id.view_main_menu_facebook_btn ->
                _navigate.value = Navigate(NavigateTo.SOCIAL_MEDIA_PAGE, organization.facebookUrl)
            R.id.view_main_menu_favorites_btn ->
                _navigate.value = Navigate(NavigateTo.FAVORITES_ACTIVITY)
            R.id.view_main_menu_information_btn ->
                _navigate.value = Navigate(NavigateTo.INFORMATION_ACTIVITY)
            R.id.view_main_menu_instagram_btn ->
                _navigate.value = Navigate(NavigateTo.SOCIAL_MEDIA_PAGE, organization.instagramUrl)
            R.id.view_main_menu_restaurant_btn ->
                _navigate.value = Navigate(NavigateTo.RESTAURANT_ACTIVITY)
            R.id.view_main_menu_settings_btn ->
                _navigate.value = Navigate(NavigateTo.SETTINGS_ACTIVITY)
            R.id.view_main_menu_website_btn ->
                _navigate.value = Navigate(NavigateTo.SOCIAL_MEDIA_PAGE, organization.websiteUrl)
            R.id.view_main_menu_who_are_we_btn ->
                _navigate.value = Navigate(NavigateTo.WHO_ARE_WE_ACTIVITY)
        }
    }

    fun itemSelectedFromNumericKeyboard (){
        // A currentVersionId of exactly 3L selects the sign-language screen, and any other value
        // selects the audio description screen.
        if(appSettings.currentVersionId == 3L )
            _navigate.value = Navigate(NavigateTo.SIGN_LANGUAGE_DESCRIPTION_ACTIVITY)
        else
            _navigate.value = Navigate(NavigateTo.AUDIO_DESCRIPTION_ACTIVITY)
    }

    /**
     * Applies the same version rule as itemSelectedFromNumericKeyboard, so items from the list and
     * from the keyboard open the same screen.
     */
    fun itemSelectedFromList (){
        if(appSettings.currentVersionId == 3L )
            _navigate.value = Navigate(NavigateTo.SIGN_LANGUAGE_DESCRIPTION_ACTIVITY)
        else
            _navigate.value = Navigate(NavigateTo.AUDIO_DESCRIPTION_ACTIVITY)
    }

    /**
     * Has the same effect as sideMenuClosed. Both write CLOSE.
     */
    fun closeSideMenu(){
        _sideMenu.value = SideMenu(SideMenuType.CLOSE)
    }

    fun sideMenuOpened(){
        _sideMenu.value = SideMenu(SideMenuType.OPEN)
    }

    fun sideMenuClosed(){
        _sideMenu.value = SideMenu(SideMenuType.CLOSE)
    }

    fun showLeaveApplicationMessage (){
        _message.value = Message(MessageType.LEAVE_APPLICATION)
    }

    /**
     * Sets the message back to UNKNOWN so the dialog state is cleared before the close request is
     * emitted.
     */
    fun leaveApplicationMessageAccepted (){
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.CLOSE_APPLICATION)
    }

    fun leaveApplicationMessageDenied (){
        _message.value = Message(MessageType.UNKNOWN)
    }

    /**
     * Closing is the only outcome of the unexpected-error dialog, matching the startup failures in
     * init.
     */
    fun unexpectedErrorMessageAccepted (){
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.CLOSE_APPLICATION)
    }

    fun closeApplication(){
        _navigate.value = Navigate(NavigateTo.CLOSE_APPLICATION)
    }

    /**
     * Lets the same destination be requested again later, after the UI has handled the current
     * request.
     */
    fun navigationCompleted (){
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }

    //.. Carga los settings de la app
    private suspend fun loadAppSettings(): AppSettings? {

        // Only Success yields data, and both Loading and Error map to null, so a single call never
        // waits for a later result.
        return when(val result = getAppSettingsUseCase.invoke()){
            is DomainResult.Loading -> {
                null
            }
            is DomainResult.Error -> {
                null
            }
            is DomainResult.Success -> {
                result.data
            }
        }
    }

    //.. Carga los recursos del lenguaje seleccionado
    private fun loadLanguageResources(languageCode: String): Context? {

        // This one is not suspend, so the use case is called synchronously on the init coroutine.
        // Loading and Error both map to null.
        return when(val result = getLanguageResourcesUseCase.invoke(languageCode)){
            is DomainResult.Loading -> {
                null
            }
            is DomainResult.Error -> {
                null
            }
            is DomainResult.Success -> {
                result.data
            }
        }
    }

    /**
     * Same mapping as the other loaders: the Organization on Success, null on Loading or Error,
     * which init treats as fatal.
     */
    private suspend fun loadCurrentOrganization(): Organization?{
        return when(val result = getCurrentOrganizationUseCase.invoke()){
            is DomainResult.Loading -> {
                null
            }
            is DomainResult.Error -> {
                null
            }
            is DomainResult.Success -> {
                result.data
            }
        }
    }
}
