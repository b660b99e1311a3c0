// Stand-in for UpdateAppUtils' UiConfig (the library is not served): the look of the update dialog.
package model

class UiConfig {
    /** Only "CUSTOM" is implemented: the dialog shows [customLayoutId]. */
    var uiType: String = "CUSTOM"

    /** Layout of the dialog, with the ids btn_update_sure, btn_update_cancel and tv_update_content. */
    var customLayoutId: Int? = null
    var updateBtnText: String = ""
    var cancelBtnText: String = ""
}
