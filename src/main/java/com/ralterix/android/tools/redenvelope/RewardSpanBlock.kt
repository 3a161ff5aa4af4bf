package com.ralterix.android.tools.redenvelope

import e8.TextBlock as SpanBuilder

internal class RewardSpanBlock(
	private val currentGold: String
) : (SpanBuilder) -> Unit {
	override fun invoke(builder: SpanBuilder) {
		val remainingBlock = RemainingGoldBlock(currentGold)
		// Styled parts are built separately, then appended to the outer text
		val nestedBuilder = SpanBuilder(builder)
		remainingBlock(nestedBuilder)
		nestedBuilder.build()
		builder.append(nestedBuilder)
	}
}
