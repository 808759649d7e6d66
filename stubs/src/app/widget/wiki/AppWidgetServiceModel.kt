// TEMPORARY compile-only placeholder (start issue), until the widget issue brings
// src/main/java/app/widget/wiki/AppWidgetServiceModel.kt into the build: delete this file then.
package app.widget.wiki

import app.date.DateFactory
import app.language.LanguageFactory
import app.wiki.WikiRepository

class AppWidgetServiceModel(
    private val wikiRepository: WikiRepository,
    private val dateFactory: DateFactory,
    private val languageFactory: LanguageFactory
)
