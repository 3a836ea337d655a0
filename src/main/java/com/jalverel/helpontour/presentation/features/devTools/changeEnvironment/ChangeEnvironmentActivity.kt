package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltActivity
import com.jalverel.helpontour.presentation.features.main.MainActivity
import kotlinx.coroutines.launch

/** Dev tool: points the app at another environment, wipes the user's data and starts it again. */
class ChangeEnvironmentActivity : HiltActivity() {
    override fun inject(component: App_HiltComponents.ActivityC) = component.injectChangeEnvironmentActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_environment)
        val viewModel = ViewModelProvider(this)[ChangeEnvironmentViewModel::class.java]
        val group = findViewById<RadioGroup>(R.id.environments)
        val environments = viewModel.state.value.environments
        environments.forEachIndexed { index, environment ->
            group.addView(RadioButton(this).apply {
                id = index + 1
                text = listOfNotNull(environment.name, environment.url).joinToString("\n")
            })
        }
        findViewById<View>(R.id.apply_environment).setOnClickListener {
            environments.getOrNull(group.checkedRadioButtonId - 1)
                ?.let { viewModel.choose(it, findViewById<EditText>(R.id.custom_url).text.toString()) }
        }
        lifecycleScope.launch {
            viewModel.state.collect { state ->
                findViewById<View>(R.id.environment_error).visibility = if (state.invalidUrl) View.VISIBLE else View.GONE
                if (state.restart) {
                    startActivity(Intent(this@ChangeEnvironmentActivity, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                }
            }
        }
    }
}
