// Adapter: pathparser.PathCommand is an invented name of androidx.core.graphics.PathParser.PathDataNode, whose
// constructors the real class keeps package-private: a command letter with its numbers, and a copy of a node.
package pathparser

class PathCommand(@JvmField val type: Char, @JvmField val params: FloatArray) {
    constructor(node: PathCommand) : this(node.type, node.params.copyOf())
}
