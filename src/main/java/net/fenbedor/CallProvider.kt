package net.fenbedor

import net.call.Call

/**
 * 此接口提供 [Call] 实例。
 */
interface CallProvider {
    /**
     * @return [Call] 的实例
     */
    fun createCall(): Call
}
