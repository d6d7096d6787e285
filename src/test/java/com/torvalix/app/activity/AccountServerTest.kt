package com.torvalix.app.activity

import com.torvalix.app.activity.ComposeWindows.click
import com.torvalix.app.activity.ComposeWindows.idle
import com.torvalix.app.activity.ComposeWindows.setText
import com.torvalix.app.core.network.registration.zephr.server.LocalAccountServer
import mnn.Android.start.StartApp
import mnn.Android.start.AppStartTest
import org.junit.AfterClass
import org.junit.BeforeClass

/** The sign-in tests' base: the local account server, started before the application is made (the app builds its account API at its start). */
abstract class AccountServerTest : AppStartTest() {
    companion object {
        @JvmStatic
        protected val accounts = LocalAccountServer()

        @JvmStatic
        @BeforeClass
        fun startAccountServer() = accounts.start()

        @JvmStatic
        @AfterClass
        fun stopAccountServer() = accounts.stop()
    }

    /** Registers an account with the account service's own sign-up call, as the app's form sends it. */
    protected fun register(email: String, password: String) {
        val connection = java.net.URL(accounts.url() + "blaize/register").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("{\"identifiers\":{\"email_address\":\"$email\"},\"validators\":{\"password\":\"$password\"}}".toByteArray())
        }
        org.junit.Assert.assertEquals(200, connection.responseCode)
    }

    /** Registers the account, starts the app and gives the sign-in sheet its email: the sheet then asks for the password. */
    protected fun openSignIn(email: String, password: String): MainActivity {
        register(email, password)
        val activity = StartApp.launchMain() as MainActivity
        activity.showLoginRegister()
        idle()
        setText("Email", email)
        click("Continue with email")
        return activity
    }
}
