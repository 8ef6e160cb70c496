package com.smart.system.infostream.easypermissions;

// G-SKELETON
public class EasyPermissions {
}
