/*
 * Abstract AppCompatActivity subclass that adds no members of its own.
 */
package ru.brirolor.meetup.presentation.base

import android.support.v7.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
