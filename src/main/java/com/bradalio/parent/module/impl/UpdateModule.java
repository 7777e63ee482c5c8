/*
 * Response model that carries a version record and a settings record, each in its own nested bean.
 * The class has no logic of its own: every field is only read and written through a getter and
 * setter pair. The accessor names keep the underscored field names, so renaming a field without
 * renaming its pair changes the bean property name.
 */
package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;

public class UpdateModule extends CommonModule {

    private VersionBean version;
    private SettingsBean settings;

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public SettingsBean getSettings() {
        return settings;
    }

    public void setSettings(SettingsBean settings) {
        this.settings = settings;
    }

    /**
     * Holds one version record. Each int field reads 0 and each reference field reads null until
     * its setter is called.
     */
    public static class VersionBean {

        private int id;
        private String client_version;
        private int level;
        private String download_url;
        private String update_content;
        /**
         * sign and upts are typed Object, so they accept a value of any type and callers must cast
         * what they read back.
         */
        private Object sign;
        private Object upts;
        /**
         * crts is a String, while upts is an Object.
         */
        private String crts;

        public String getCrts() {
            return crts;
        }

        public void setCrts(String crts) {
            this.crts = crts;
        }

        public Object getUpts() {
            return upts;
        }

        public void setUpts(Object upts) {
            this.upts = upts;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClient_version() {
            return client_version;
        }

        public void setClient_version(String client_version) {
            this.client_version = client_version;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getUpdate_content() {
            return update_content;
        }

        public void setUpdate_content(String update_content) {
            this.update_content = update_content;
        }

        public Object getSign() {
            return sign;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }
    }

    /**
     * Holds three string settings. Each one stays null until its setter is called, and nothing
     * here checks its format.
     */
    public static class SettingsBean {

        private String default_org;
        private String images_server_prefix;
        private String protocol_url;

        public String getDefault_org() {
            return default_org;
        }

        public void setDefault_org(String default_org) {
            this.default_org = default_org;
        }

        public String getImages_server_prefix() {
            return images_server_prefix;
        }

        public void setImages_server_prefix(String images_server_prefix) {
            this.images_server_prefix = images_server_prefix;
        }

        public String getProtocol_url() {
            return protocol_url;
        }

        public void setProtocol_url(String protocol_url) {
            this.protocol_url = protocol_url;
        }
    }
}
