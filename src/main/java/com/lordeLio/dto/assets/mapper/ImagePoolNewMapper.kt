package com.lordeLio.dto.assets.mapper

class ImagePoolNewMapper {
    /**
     * Image file names carry one of these names; the "_2" variants are the second files of a size.
     */
    enum class ImageTypes {
        IMAGE_16_9_M,
        IMAGE_16_9_L,
        IMAGE_16_9_XL,
        IMAGE_16_9_2_M,
        IMAGE_16_9_2_L,
        IMAGE_16_9_2_XL,
        IMAGE_3_1_M,
        IMAGE_3_1_L,
        IMAGE_3_1_XL,
        IMAGE_3_1_2_M,
        IMAGE_3_1_2_L,
        IMAGE_3_1_2_XL,
        IMAGE_2_3_S,
        IMAGE_2_3_M,
        IMAGE_2_3_L,
    }
}
