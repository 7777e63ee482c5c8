package com.bradalio.parent.module.db_module;

/**
 * Description : 通用 module
 */
public class CommonModule {
}
