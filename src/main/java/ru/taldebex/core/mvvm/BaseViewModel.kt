package ru.taldebex.core.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Базовая ViewModel с наблюдаемым состоянием и одноразовыми эффектами.
 *
 * initialState becomes the first state value and is visible through getState before any
 * setState.
 */
abstract class BaseViewModel<UiState : Any, SideEffect : Any>(initialState: UiState) : ViewModel() {

    val mutableState: MutableStateFlow<UiState> = MutableStateFlow(initialState)

    // getState hands out this read-only view; changes go through setState.
    val readOnlyState: StateFlow<UiState> = mutableState.asStateFlow()

    // Канал одноразовых эффектов.
    val effectChannel: Channel<SideEffect> = Channel(Channel.BUFFERED)

    val effects: Flow<SideEffect> = effectChannel.receiveAsFlow()

    val currentState: UiState
        get() = mutableState.value

    val state: StateFlow<UiState>
        get() = readOnlyState

    /**
     * transform receives the current value, and its result is stored as the new one; the read and
     * the write are two separate calls.
     */
    fun setState(transform: UiState.() -> UiState) {
        val mutableState = this.mutableState
        mutableState.value = mutableState.value.transform()
    }

    /**
     * The send runs inside a coroutine launched in viewModelScope, rather than directly in
     * this method.
     */
    fun sendEffect(effect: SideEffect) {
        viewModelScope.launch { effectChannel.send(effect) }
    }
}
