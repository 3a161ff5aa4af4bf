package com.ralterix.android.tools.redenvelope

internal class WithdrawClickAction(
	private val onWithdraw: () -> Unit
) : Function0<Unit> {
	/**
	 * Wraps the callback so it can be stored as a span click handler.
	 */
	override fun invoke() {
		onWithdraw()
	}
}
