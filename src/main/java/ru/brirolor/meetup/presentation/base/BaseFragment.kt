/*
 * Shared fragment base that builds ViewModels through Toothpick and forwards toolbar, keyboard and
 * drawer calls to the hosting activity. createViewModel opens a Toothpick scope keyed by the
 * fragment under the "app" scope, and onDestroy closes that scope. Toolbar helpers act only when
 * the host is an AppCompatActivity, and drawer helpers only when it is a MainActivity; otherwise
 * they do nothing. onViewCreated unlocks the drawer, so a subclass that wants it locked must lock
 * it after calling super.
 */
package ru.brirolor.meetup.presentation.base

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.View
import ru.brirolor.meetup.presentation.extensions.hideKeyboard
import ru.brirolor.meetup.presentation.main.MainActivity
import toothpick.Toothpick
import toothpick.config.Module

abstract class BaseFragment : Fragment() {

    /** Создать ViewModel в скоупе фрагмента, при необходимости установив дополнительный модуль **/
    protected inline fun <reified T : ViewModel> createViewModel(noinline moduleInit: ((Module) -> Unit)? = null): T {
        // The factory is called only when the fragment's ViewModelStore has no instance of T yet;
        // later get calls return the stored one.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                val scope = Toothpick.openScopes("app", this@BaseFragment)
                // The extra module is installed only when moduleInit is given; its init block runs
                // moduleInit on the module itself, so the bindings exist before installModules.
                moduleInit?.let {
                    scope.installModules(object : Module() {
                        init {
                            moduleInit?.invoke(this)
                        }
                    })
                }

                // Resolved by class through the fragment scope, which falls back to its parent
                // "app" scope.
                return scope.getInstance(modelClass)
            }
        }
        return ViewModelProviders.of(this, factory).get(T::class.java)
    }

    /** The fragment's view, which must exist: between onCreateView and onDestroyView **/
    protected fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    /** Управление режимом окна при появлении клавиатуры. Например [WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN] **/
    protected fun setSoftInputMode(mode: Int) {
        activity?.window?.setSoftInputMode(mode)
    }

    /** Управление [Toolbar] **/
    protected fun setSupportActionBar(toolbar: Toolbar)
            = (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)

    /** Сбросить видимоть клавиатуры **/
    protected fun setKeyboardInvisible() {
        activity?.hideKeyboard()
    }

    /** Управление видимостью кнопки переход на предыдущий экран **/
    protected fun setDisplayHomeAsUpEnabled(enabled: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(enabled)

        // Toggling the up button also detaches any drawer toolbar by passing null to MainActivity.
        setDrawerToolbar(null)
    }

    /** Управление видимостью заголовка в [Toolbar] **/
    protected fun setDisplayShowTitleEnabled(enabled: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowTitleEnabled(enabled)
    }

    /** Привязать текущий [Toolbar] к [MainActivity] **/
    protected fun  setDrawerToolbar(toolbar: Toolbar?) {
        (activity as? MainActivity)?.setDrawerToolbar(toolbar)
    }

    /** Активировать навигацию по свайпу от края **/
    protected fun  setDrawerLockedMode(locked: Boolean) {
        // UNDEFINED drops this lock instead of opening the drawer.
        val lockMode = if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNDEFINED
        (activity as? MainActivity)?.setDrawerLockMode(lockMode, Gravity.START)
    }

    protected fun setDrawerActiveMenu(menu: Int) {
        (activity as? MainActivity)?.setDrawerActiveMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDrawerLockedMode(false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Closes the scope that createViewModel opened for this fragment.
        Toothpick.closeScope(this)
    }

    /**
     * Возвращает [true], если данный экран обработал нажатие кнопки "назад", [false] иначе
     */
    open fun onBackNavigation(): Boolean {
        return false
    }
}
