package e8

/**
 * A block of indented text: its own text line and its child blocks, each indented one step
 * deeper than its parent.
 */
class TextBlock(private val parent: TextBlock?) {
    var text: String = ""
    private var indent: Int = parent?.let { it.indent + DEFAULT_INDENT } ?: 0
    private val children = ArrayList<TextBlock>()
    var finished = false
        private set

    fun setIndent(value: Int) {
        indent = value
    }

    fun append(child: TextBlock) {
        children.add(child)
    }

    fun finish() {
        finished = true
    }

    override fun toString(): String = buildString {
        if (text.isNotEmpty()) append(" ".repeat(indent)).append(text).append('\n')
        children.forEach { append(it.toString()) }
    }

    companion object {
        const val DEFAULT_INDENT = 2
    }
}
