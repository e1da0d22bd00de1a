/*
 * Backs a list of files to be signed. Each row shows a file's name and its size in 1024-based
 * units, and a click on the row goes to SignatureCheckClickListener with this adapter and that
 * file.
 */
package app.elrivia.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import md.egov.elrivia.databinding.PreviewSigningFileItemBinding
import md.egov.elrivia.fragments.PreviewFilesSigningFragment
import md.egov.elrivia.network.models.SignatureHashToBeChecked

class SignatureFilesAdapter(context: Context, private val dataSource: ArrayList<SignatureHashToBeChecked>, @JvmField val fragment: PreviewFilesSigningFragment) : BaseAdapter() {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh binding is inflated for every row, and convertView is not reused.
        val binding = PreviewSigningFileItemBinding.inflate(inflater)
        val preparedFile = getItem(position) as SignatureHashToBeChecked
        binding.PreviewSigningFileItemFilename.text = preparedFile.fileName
        // fileSize must be non-null, or !! throws here.
        val size = preparedFile.fileSize!!.toLong()
        // human-readable size using 1024-based units
        val sizes = if (size <= 0) "0"
        else {
            val units: Array<String> = arrayOf("B", "KB", "MB", "GB", "TB")
            // digitGroups is the power of 1024 below the size: for 1536, log10(1536)/log10(1024) ≈
            // 1.06 truncates to 1, and 1536/1024 = 1.5 formats as "1.5 KB".
            val digitGroups: Int = (log10(size.toDouble()) / log10(1024.0)).toInt()
            DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups)) + " " + units[digitGroups]
        }
        binding.PreviewSigningFileItemFilesize.text = sizes
        val itemView: LinearLayout = binding.root
        itemView.setOnClickListener(SignatureCheckClickListener(this, preparedFile))
        return itemView
    }
}
