package com.smart.system.commonlib.util.oaid;

/**
 * Monitor object that guards the OAID state of OAIdUtils.
 */
final class OaidLock {
}
