package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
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
        val customUrl = findViewById<EditText>(R.id.custom_url)
        val error = findViewById<TextView>(R.id.environment_error)
        val apply = findViewById<Button>(R.id.apply_environment)

        val environments = viewModel.state.value.environments
        environments.forEachIndexed { index, environment ->
            group.addView(RadioButton(this).apply {
                id = View.generateViewId()
                tag = index
                text = environment.url?.let { "${environment.name} ($it)" } ?: environment.name
            })
        }
        apply.setOnClickListener {
            val index = group.findViewById<View>(group.checkedRadioButtonId)?.tag as? Int ?: return@setOnClickListener
            viewModel.choose(environments[index], customUrl.text.toString())
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    error.visibility = if (state.invalidUrl) View.VISIBLE else View.GONE
                    apply.isEnabled = !state.busy
                    if (state.restart) restart()
                }
            }
        }
    }

    private fun restart() {
        startActivity(
            Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
}
