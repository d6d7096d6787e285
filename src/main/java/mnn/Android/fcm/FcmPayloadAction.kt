/*
 * Maps integer action codes to actions: fromValue(2) gives ACTION_OPEN_CARD, while null or an
 * unlisted code such as 7 falls back to ACTION_OPEN_APP.
 */
package mnn.Android.fcm

enum class FcmPayloadAction(val value: Int) {
    ACTION_OPEN_APP(1),
    ACTION_OPEN_CARD(2),
    ACTION_SILENT_UPDATE_ACCOUNT(3);

    companion object {
        fun fromValue(value: Int?): FcmPayloadAction {
            for (item in FcmPayloadAction.values()) {
                if (value != null && item.value == value) return item
            }
            return getDefault()
        }

        fun getDefault(): FcmPayloadAction {
            return ACTION_OPEN_APP
        }
    }
}
