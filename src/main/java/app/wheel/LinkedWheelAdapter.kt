/*
 * Serves three roles, and which one depends on what target holds. As a list adapter, it returns
 * items by index and the list size. As a year listener on a k_2 target, it rebuilds the adapters
 * of string.c and string.d from a_2 lookups and clamps the string.d index. As a Retrofit Callback,
 * it resumes a CancellableContinuation with the body or a failure.
 */
package app.wheel

import f0.a_2
import ads.k_2
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

/**
 * Wheel adapter over a list, year-selection listener of a lunar wheel picker, or awaiting
 * Retrofit callback, depending on what [target] holds.
 */
class LinkedWheelAdapter(val target: Any):a2.a_2,c2.b_2,Callback<Any?> {

  // Refills the month and day wheels for the lunar year picked at the given position
  override fun a(position: Int) {
    val string = target as k_2
    // The picked position is offset by string.j before the a_2 lookups.
    val currentPos = string.j + position
    string.c.adapter = LinkedWheelAdapter(a_2.c(currentPos))
    // The string.c index is kept when a_2.e is 0 or the index is below a_2.e. Otherwise it is
    // moved up by one.
    if (a_2.e(currentPos) == 0 || string.c.currentItem <= a_2.e(currentPos) - 1) {
      string.c.currentItem = string.c.currentItem
    } else {
      val wheelView = string.c
      wheelView.currentItem =  wheelView.currentItem + 1
    }
    val oldPos = string.d.currentItem
    var officalNum: Int
    // This chooses the count that feeds the new string.d adapter. If the first test holds, the
    // count is a_2.f(pos, index+1). At index a_2.e+1 it is a_2.d(pos). At any other index it is
    // a_2.f(pos, index).
    if (a_2.e(currentPos) == 0 || string.c.currentItem <= a_2.e(currentPos) - 1) {
      string.d.adapter = LinkedWheelAdapter(a_2.b(a_2.f(currentPos,string.c.currentItem + 1)))
      officalNum = a_2.f(currentPos,string.c.currentItem + 1)
    } else if (string.c.currentItem == a_2.e(currentPos) + 1) {
      string.d.adapter = LinkedWheelAdapter(a_2.b(a_2.d(currentPos)))
      officalNum = a_2.d(currentPos)
    } else {
      string.d.adapter = LinkedWheelAdapter(a_2.b(a_2.f(currentPos,string.c.currentItem)))
      officalNum = a_2.f(currentPos,string.c.currentItem)
    }
    // Last valid day index
    officalNum--
    if (oldPos > officalNum) {
      string.d.currentItem = officalNum
    }
  }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // A successful code from the raw OkHttp response is the only case that reads the body.
        val successful = response.raw().isSuccessful
        val continuation = target as CancellableContinuation<Any?>
        if (successful) {
            val body = response.body()
            if (body == null) {
                // If the request has no Invocation tag, the exception is thrown from the callback
                // and the continuation is not resumed.
                val tag = call.request().tag(Invocation::class.java) ?: throw KotlinNullPointerException()
                val method = tag.method()
                val exception = KotlinNullPointerException("Response from " + method.declaringClass.name + "." + method.name + " was null but response body type was declared as non-null")
                continuation.resumeWith(Result.failure(exception))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            // Any unsuccessful response resumes with an HttpException that wraps the response.
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

  override fun getItem(i:Int):Any?{
    val adapterPos = i
    // An index outside the list returns an empty string and does not throw.
    return if (adapterPos < 0 || adapterPos >= (target as List<*>).size) "" else (target as List<*>)[adapterPos]
  }

  override fun c(): Int {
    return (target as List<*>).size
  }

}
