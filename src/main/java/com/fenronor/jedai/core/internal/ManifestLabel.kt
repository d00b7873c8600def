/*
 * Formats a manifest as name, colon, index, comma and value; for example, name a, index 2 and
 * value x give a:2,x.
 */
package com.fenronor.jedai.core.internal

internal object ManifestLabel : (WorkTask.Manifest) -> CharSequence {

    override fun invoke(manifest: WorkTask.Manifest): CharSequence {
        return label(manifest)
    }

    private fun label(manifest: WorkTask.Manifest): CharSequence {
        return "${manifest.name()}:${manifest.index()},${manifest.value()}"
    }
}
