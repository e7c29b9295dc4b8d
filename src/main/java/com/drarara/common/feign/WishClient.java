/*
 * Answers the IWishClient Feign contract over HTTP, and @ApiIgnore keeps it out of the Swagger
 * docs. One endpoint picks a random wish that matches both a type and a label, and the other
 * fetches a wish by its id. Both read through IWishService and wrap the result in R.
 */
package com.drarara.common.feign;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.entity.Wish;
import com.drarara.common.service.IWishService;

import java.util.List;
import java.util.Random;

import org.springblade.core.tool.api.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@RestController
public class WishClient implements IWishClient {

    @Autowired
    private IWishService wishService;

    @Override
    @GetMapping(RANDOM_WISH)
    public R<Wish> getRandomWish(String wishType, String wishLabel) {
        // Both conditions must hold, so a wish has to match the type and the label together.
        List<Wish> list = wishService.list(Wrappers.<Wish>lambdaQuery().eq(Wish::getWishType,wishType).eq(Wish::getWishLabel,wishLabel));
        // When nothing matches, callers get an empty Wish with unset fields rather than null data.
        if (list == null || list.size() == 0){
            return R.data(new Wish());
        }
        Random random = new Random();
        // ints(0, size) draws from 0 up to size minus one; with three matches the index is 0, 1 or
        // 2, so it is always valid.
        int index = random.ints(0, list.size()).findFirst().getAsInt();
        return R.data(list.get(index));
    }

    @Override
    @GetMapping(WISH_BY_ID)
    public R<Wish> getWishById(Long wishId) {
        // getById yields null for an unknown id, and that null is returned as the data.
        return R.data(wishService.getById(wishId));
    }
}
