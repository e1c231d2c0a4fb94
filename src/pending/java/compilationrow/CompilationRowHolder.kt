package compilationrow

import androidx.appcompat.widget.LinearLayoutCompat
import compilation.CompilationRowBinding
import viewholder.BaseViewHolder

/** The square compilation content-group row's holder (MediaUtils.createHolder mode 25): its binding over the row's root. */
class CompilationRowHolder(
    val rowBinding: CompilationRowBinding,
    root: LinearLayoutCompat,
) : BaseViewHolder(rowBinding, root)
