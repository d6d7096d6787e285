package net.sydalor.android.registration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.sydalor.android.functions.IndexedInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The start-up warm-up builds the repository's reader of the account service's answers ahead of use. */
class RegistrationPrewarmTest {
    @Test
    fun prewarmBuildsTheAnswerReader() = runBlocking {
        val repository = RegistrationRepository()
        repository.dispatcher = Dispatchers.IO
        repository.lazyValue = lazy(IndexedInitializer(14))
        assertFalse(repository.lazyValue!!.isInitialized())

        repository.prewarm()

        assertTrue(repository.lazyValue!!.isInitialized())
        val json = repository.lazyValue!!.value as Json
        val answer = json.decodeFromString(JsonObject.serializer(), "{message: ok}")
        assertEquals("ok", answer["message"]!!.jsonPrimitive.content)
    }
}
