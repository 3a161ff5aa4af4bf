/*
 * Holds a single static, raw-typed ConcurrentHashMap shared by every caller.
 */
package app.util4;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentStore {

    public final static ConcurrentHashMap cache = new ConcurrentHashMap<>();

}
