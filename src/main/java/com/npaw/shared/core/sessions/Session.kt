/*
 * An abstract session that forms a tree. Each session registers with its root when constructed and
 * learns the root's current state at that moment. Setting a state notifies listeners with the old
 * and new state and pushes the new state down to the children. EXPIRED or STOPPED then clears the
 * listeners and children and detaches the session from its root. Config, the root value, activity,
 * expiry and request notices all defer up the root chain. One reentrant lock per session guards
 * both lists, which lets the setter reach propagateStateToChildren and disposed while it still
 * holds the lock.
 */
package com.npaw.shared.core.sessions

import com.npaw.shared.core.nqs.Config
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class Session(
	config: Config,
    val rootSession: Session?
) {

	sealed class State {
		object EXPIRED : State()
		object INIT : State()
		object READY : State()
		object WILL_STOP : State()
		object STOPPED : State()
	}

	open val state: State get() = currentState
	/**
	 * The setter does no equality check, so listeners fire even when the value does not change.
	 * They run on a copy of the list, so a listener may add or remove listeners.
	 */
	open var currentState: State = State.INIT
        set(value){
            val oldState = currentState
            field = value
            lock.withLock {
                listeners.toList().forEach {
                    it.invoke(
                        oldState,
                        value
                    )
                }

                propagateStateToChildren(value)

                if (value == State.EXPIRED || value == State.STOPPED) {
                    disposed()
                }
            }
        }

	private val listeners = mutableListOf<Function2<Any?, Any?, Any?>>()
	private val childSessions = mutableListOf<Session>()
	private val lock = ReentrantLock()

	/**
	 * While a root exists, its config is returned and this session's own value is hidden.
	 */
	open var config = config
		get() = rootSession?.config ?: field

	/**
	 * This runs during base construction. If the root is READY, an INIT child becomes READY right
	 * away, before any subclass fields are set.
	 */
	init {
		rootSession?.addChildSession(this)
	}

	open fun getRoot(): String = rootSession?.getRoot() ?: getValue()

	open fun getValue(): String = config.token ?: ""

	/**
	 * Once a child has stopped or expired, it ignores its parent. READY is adopted only from INIT,
	 * and INIT is never adopted. For example, a child in WILL_STOP whose parent becomes READY
	 * stays in WILL_STOP.
	 */
	open fun onParentStateChanged(newState: State){
		if (currentState == State.EXPIRED || currentState == State.STOPPED) {
			return
		}
		if ((newState == State.READY && currentState == State.INIT) ||
			newState == State.WILL_STOP ||
			newState == State.EXPIRED ||
			newState == State.STOPPED
		) {
			updateState(newState)
		}
	}

    open fun init(){
        rootSession?.init()
    }

	/**
	 * Skipping equal states avoids notifying listeners and children a second time.
	 */
	fun updateState(newState: State) {
		if (currentState == newState) return
		currentState = newState
	}

	private fun propagateStateToChildren(newState: State) {
		lock.withLock {
			val snapshot = childSessions.toList()
			snapshot.forEach { child ->
				child.onParentStateChanged(newState)
			}
		}
	}

	fun addChildSession(child: Session) {
		lock.withLock {
			childSessions.add(child)
			// The parent's current state is re-sent to every child; children already in that state
			// are unaffected.
			propagateStateToChildren(state)
		}
	}
	fun removeChildSession(child: Session) {
		lock.withLock {
			childSessions.remove(child)
		}
	}

	fun addStateListener(listener: Function2<Any?, Any?, Any?>) {
		lock.withLock {
			listeners.add(listener)
		}
	}
	fun removeStateListener(listener: Function2<Any?, Any?, Any?>) {
		lock.withLock {
			listeners.remove(listener)
		}
	}

	/**
	 * With no children this returns true.
	 */
	fun areAllChildrenDone(): Boolean {
		lock.withLock {
			return childSessions.all { it.state == State.STOPPED || it.state == State.EXPIRED }
		}
	}

    fun getChildSessions(): List<Session> {
        lock.withLock {
            return childSessions.toList()
        }
    }


	open fun onRequestSent() {
		rootSession?.onRequestSent()
	}

	/**
	 * A session with no root counts as active once it is READY or WILL_STOP.
	 */
	open fun isActive(): Boolean = (state == State.READY || state == State.WILL_STOP) && (rootSession?.isActive() != false)

	open fun isExpired(): Boolean = state == State.EXPIRED || (rootSession?.isExpired() == true)

	fun disposed() {
		lock.withLock {
			listeners.clear()
			childSessions.clear()
			rootSession?.removeChildSession(this)

		}
	}

}
