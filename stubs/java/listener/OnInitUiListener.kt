// Stand-in for UpdateAppUtils' OnInitUiListener (the library is not served).
package listener

import android.view.View
import model.UiConfig
import model.UpdateConfig

interface OnInitUiListener {
    /** Called with the inflated dialog layout once the library has filled in its texts. */
    fun onInitUpdateUi(view: View?, updateConfig: UpdateConfig, uiConfig: UiConfig)
}
