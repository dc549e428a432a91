/*
 * Small building blocks shared by several screens. The first block reads the app's version from
 * the package manager and lays out label and value rows. There is also a spinner row for items
 * that are still loading, and a search field that keeps its own text and passes each edit upward.
 * FilterBar's text is the only state kept, and rememberSaveable lets it survive recreation.
 */
package alt.foss.brunothg.tacl.ui.components.misc

import alt.foss.brunothg.tacl.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The app's name, version and package.
 */
@Composable
fun AppInfoSection(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The package info is looked up once for each context, not on every recomposition. versionName
    // can be null, and the row below then shows an empty string.
    val version = remember(context) { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge)
        InfoRow("Version", version ?: "")
        InfoRow("Package", context.packageName)
    }
}

/**
 * Puts the label at the start and the value at the far end of a full-width row.
 */
@Composable
fun InfoRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label)
        Text(text = value, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Stands in for a list row whose data is not loaded yet.
 */
@Composable
fun LoadingListItem(modifier: Modifier = Modifier) {
    ListItem(
        modifier = modifier,
        headlineContent = { CircularProgressIndicator(modifier = Modifier.size(24.dp)) },
    )
}

/**
 * A search field that reports every change of its text.
 */
@Composable
fun FilterBar(
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    label: String,
    onChange: (String) -> Unit,
) {
    // The field owns its text, which starts empty and is restored after recreation. Callers cannot
    // set it and only see it through onChange, which gets every new value, including an empty one
    // when the field is cleared.
    var text by rememberSaveable { mutableStateOf("") }
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            onChange(it)
        },
        modifier = modifier,
        shape = shape,
        label = { Text(text = label) },
        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
        singleLine = true,
    )
}
