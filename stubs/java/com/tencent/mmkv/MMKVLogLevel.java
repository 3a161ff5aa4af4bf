// Stand-in for MMKV's MMKVLogLevel (com.tencent:mmkv, native core; no JVM build).
package com.tencent.mmkv;

/** How much the store logs. */
public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
