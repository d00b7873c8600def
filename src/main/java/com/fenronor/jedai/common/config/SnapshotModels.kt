package com.fenronor.jedai.common.config
