// Stand-in for UpdateAppUtils' UpdateConfig (the library is not served): how the update behaves.
package model

class UpdateConfig {
    /** A forced update has no cancel button and ignores Back. */
    var force: Boolean = false

    /** Small icon of the download notification. */
    var notifyImgRes: Int = 0
}
