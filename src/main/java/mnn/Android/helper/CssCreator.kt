/*
 * Builds the CSS for story detail pages by loading a dark or light template from string resources
 * and replacing its ##…## tokens with concrete values. Font sizes are fixed base sizes multiplied
 * by user scale factors from SettingsManager. Poll, audio and image values depend on whether the
 * device is a tablet and on the story layout.
 */
package mnn.Android.helper

import android.content.Context

import mnn.Android.TorvaLixApplication
import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.story.StoryContentLayout
import mnn.Android.api.data.story.StoryLayoutBackground
import mnn.Android.api.data.story.StoryLayoutType

object CssCreator {
	private val tagSizeKey = "##TAG_SIZE##"
	private val titleSizeKey = "##TITLE_SIZE##"
	private val bylineSizeKey = "##BYLINE_SIZE##"
	private val storySizeKey = "##STORY_SIZE##"
	private val midTitleSizeKey = "##MID_TITLE_SIZE##"
	private val smallTitleSizeKey = "##SMALL_TITLE_SIZE##"
	private val sportPollRowHeightKey = "##SPORT-POLL-ROW-HEIGHT##"
	private val sportPollSharePaddingKey = "##SPORT-POLL-SHARE-RIGHT-PADDING##"
	private val imageWidthKey = "##IMAGE_WIDTH##"
	private val imageMarginKey = "##IMAGE_MARGIN##"
	private val audioEmbedSizeKey = "##AUDIO_EMBED_SIZE##"

	/**
	 * These are base font sizes before scaling; the mid and small title sizes use the body factor
	 * rather than a factor of their own.
	 */
	private val tagBaseSize = 16
	private val headlineBaseSize = 28
	private val excerptBaseSize = 12
	private val bodyBaseSize = 18
	private val midTitleBaseSize = 22
	private val smallTitleBaseSize = 15


	//Device dependent values that are substituted into the css
	private val sportPollRowHeightValue by lazy {
		if (DeviceUtils.isTablet()) "68" else "46"
	}
	private val sportPollSharePaddingValue by lazy {
		if (DeviceUtils.isTablet()) "12" else "4"
	}
	private val audioEmbedSizeValue by lazy {
		if (DeviceUtils.isTablet()) "9.5" else "6.5"
	}

	private fun imageMargin(storyLayout: StoryContentLayout?): String {
		// Only a FEATURED layout on a phone gets the -20 margin; a null layout, a tablet or any
		// other type gives 0.
		return if (storyLayout?.contentType == StoryLayoutType.FEATURED) {
			if (DeviceUtils.isTablet()) "0"
			else            "-20"
		} else {
			"0"
		}
	}
	private fun imageWidth(storyLayout: StoryContentLayout?): String {
		// On a phone, a FEATURED layout uses the screen width in dp written as px, so 360 dp gives
		// 360px; other phone layouts use 100%.
		return if (storyLayout?.contentType == StoryLayoutType.FEATURED) {
			if (DeviceUtils.isTablet()) ""
			else TorvaLixApplication.INSTANCE.getResources().getConfiguration().screenWidthDp.toString() + "px"
		} else {
			if (DeviceUtils.isTablet()) ""
			else "100%"
		}
	}

	fun getStoryDetailsCss(context: Context, storyLayout: StoryContentLayout? = null): String {
		// The dark template is used when the device is in dark mode or the story background is
		// DARK; a null layout gives the light template outside dark mode.
		val css = if (DeviceUtils.isDarkMode(context))
			context.resources.getString(R.string.story_details_css_dark)
		else
			if (storyLayout?.contentBackground == StoryLayoutBackground.DARK)
				context.resources.getString(R.string.story_details_css_dark)
			else
				context.resources.getString(R.string.story_details_css_light)
		// Each token is replaced wherever it occurs; for example, a body scale factor of 1.5 makes
		// the story size 18 × 1.5 = 27.
		return css
			.replace(tagSizeKey, (tagBaseSize * SettingsManager.tagScaleFactor).toString())
			.replace(titleSizeKey, (headlineBaseSize * SettingsManager.headlineScaleFactor).toString())
			.replace(bylineSizeKey, (excerptBaseSize * SettingsManager.excerptScaleFactor).toString())
			.replace(storySizeKey, (bodyBaseSize * SettingsManager.bodyScaleFactor).toString())
			.replace(midTitleSizeKey, (midTitleBaseSize * SettingsManager.bodyScaleFactor).toString())
			.replace(smallTitleSizeKey, (smallTitleBaseSize * SettingsManager.bodyScaleFactor).toString())
			.replace(sportPollRowHeightKey, sportPollRowHeightValue)
			.replace(sportPollSharePaddingKey, sportPollSharePaddingValue)
			.replace(imageWidthKey, imageWidth(storyLayout))
			.replace(imageMarginKey, imageMargin(storyLayout))
			.replace(audioEmbedSizeKey, audioEmbedSizeValue)

	}
}
