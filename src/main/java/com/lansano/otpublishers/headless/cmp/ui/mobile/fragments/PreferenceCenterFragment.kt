package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

/** The preference centre, [j], under the name its show listener ([BottomSheetShowListener]) gives it. */
typealias PreferenceCenterFragment = j
