/*
 * Runs an image request through the loader's interceptor chain from the first interceptor,
 * flagging whether a placeholder bitmap exists, and returns whatever proceed yields.
 */
package app.imageloader

import android.graphics.Bitmap
import coil.EventListener
import coil.RealImageLoader
import coil.intercept.RealInterceptorChain
import coil.request.ImageRequest
import coil.size.Size

suspend fun RealImageLoader.ExecuteMainSuspend(request: ImageRequest, size: Size, eventListener: EventListener, placeholderBitmap: Bitmap?): Any {
    val interceptors = this.interceptors
    val interceptorIndex = 0

    return RealInterceptorChain(request, interceptors, interceptorIndex, request, size, eventListener, placeholderBitmap != null).proceed(request)
}
