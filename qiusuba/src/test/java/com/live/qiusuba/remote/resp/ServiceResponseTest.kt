package com.live.qiusuba.remote.resp

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// Responses parsed as Retrofit's GsonConverterFactory parses them, judged by ServiceResponse's rule.
class ServiceResponseTest {
    private val gson = Gson()

    @Test
    fun codeZeroIsSuccessAndCarriesTheList() {
        val resp = gson.fromJson(
            """{"code":0,"msg":"ok","list":[{"ID":7,"ImgUrl":"http://img/7.jpg","Title":"片名","Score":"8.5"}]}""",
            Get006Response::class.java
        )
        assertTrue(resp.isSuccess)
        assertFalse(resp.isError)
        assertEquals(7, resp.list.single().ID)
        assertEquals("片名", resp.list.single().Title)
    }

    @Test
    fun anyOtherCodeIsAnError() {
        for (code in listOf(1, -1, 500)) {
            val resp = gson.fromJson("""{"code":$code,"msg":"失败","list":[]}""", Get006Response::class.java)
            assertTrue(resp.isError)
            assertEquals("失败", resp.msg)
        }
    }
}
