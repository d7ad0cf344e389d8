/*
 * Holds form display settings: item spacing, a name and a background color. Outside code creates
 * it through FormConfigBuilder's chained setters, because the constructor is private.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine

class FormConfig private constructor(
    var spacing: Spacing?,
    var name: String?,
    var color: Int
) {

    class FormConfigBuilder {
        private var spacing: Spacing? = null
        private var title: String? = null
        var color: Int = 0

        fun setItemSpacing(spacing: Spacing?): FormConfigBuilder {
            this.spacing = spacing
            return this
        }

        fun setTitle(title: String?): FormConfigBuilder {
            this.title = title
            return this
        }

        fun setBackgroundColor(color: Int): FormConfigBuilder {
            this.color = color
            return this
        }

        /**
         * The builder's title becomes the config's name, and an unset color stays 0.
         */
        fun build(): FormConfig {
            return FormConfig(spacing, title, color)
        }
    }

}
